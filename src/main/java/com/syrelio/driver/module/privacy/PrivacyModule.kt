package com.syrelio.driver.module.privacy

import dagger.Module
import dagger.Provides

/**
 * This is a Dagger module.
 */
@Module
class PrivacyModule(private val mView: PrivacyContract.View) {

	/**
	 * Supplies the fragment as the view the presenter is constructed with.
	 */
	@Provides
	fun provideView(): PrivacyContract.View = mView
}
