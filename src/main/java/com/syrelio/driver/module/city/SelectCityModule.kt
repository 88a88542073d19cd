/*
 * Supplies the view passed in at construction as the SelectCityContract.View binding.
 */
package com.syrelio.driver.module.city

import dagger.Module
import dagger.Provides

@Module
class SelectCityModule(private val mView: SelectCityContract.View) {
    @Provides
    fun provideView(): SelectCityContract.View = mView
}
