package com.syrelio.driver.module.privacy

import com.syrelio.driver.common.i.IBasePresenter
import com.syrelio.driver.common.i.IBaseView
import com.syrelio.driver.config.H5Type

/**
 * Is used to define a contract between the view and the presenter.
 */
interface PrivacyContract {
	/**
	 * The presenter is handed in through attachPresenter. showUrl receives the raw JSON config
	 * string.
	 */
	interface View : IBaseView<Presenter> {
		fun attachPresenter(presenter: Presenter)
		fun showUrl(type:H5Type,param:String)
	}

	interface Presenter : IBasePresenter {
		fun loadUrl(type:H5Type)
	}
}
