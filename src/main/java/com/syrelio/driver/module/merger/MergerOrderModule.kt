/*
 * Supplies the fragment handed in by the activity as the presenter's view dependency.
 */
package com.syrelio.driver.module.merger

import dagger.Module
import dagger.Provides

@Module
class MergerOrderModule(
        private val mView: MergerOrderContract.View
) {

    @Provides
    fun provideView(): MergerOrderContract.View  = mView

}
