/*
 * Hands Dagger the fragment given at construction as the contract's View binding.
 */
package com.syrelio.driver.module.fee.details

import dagger.Module
import dagger.Provides

@Module
class FeeDetailsModule(private val mView: FeeDetailsContract.View) {

    @Provides
    fun provideView(): FeeDetailsContract.View {
        return mView
    }
}
