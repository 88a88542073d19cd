/*
 * Dagger module that hands the view given at construction to anything injecting
 * ConfirmFeeContract.View.
 */
package com.syrelio.driver.module.fee.confirm

import dagger.Module
import dagger.Provides

@Module
class ConfirmFeeModule(private val mView: ConfirmFeeContract.View) {
    @Provides
    fun provideView(): ConfirmFeeContract.View {
        return mView
    }
}
