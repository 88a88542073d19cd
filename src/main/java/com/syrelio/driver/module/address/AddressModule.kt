/*
 * Supplies the view passed in by the activity to the presenter's constructor.
 */
package com.syrelio.driver.module.address

import dagger.Module
import dagger.Provides

@Module
class AddressModule(private val mView: AddressContract.View) {

    @Provides
    fun provideView(): AddressContract.View = mView

}
