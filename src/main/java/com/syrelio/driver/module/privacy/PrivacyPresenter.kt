/*
 * Presenter for the privacy screen: on construction it registers itself with the injected view.
 * loadUrl fetches the privacy config string on an IO thread, then delivers it on the main thread
 * to the view's showUrl together with the requested type; failures are only logged.
 */
package com.syrelio.driver.module.privacy

import com.socks.library.KLog
import com.syrelio.driver.common.BasePresenter
import com.syrelio.driver.config.H5Type
import com.syrelio.driver.data.config.ConfigRepository

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Listens to user actions from the UI ([PrivacyFragment]), retrieves the data and
 * updates the UI as required.
 *
 */
class PrivacyPresenter @Inject constructor(private val mView: PrivacyContract.View,
                                           private val configRepository: ConfigRepository) : BasePresenter(), PrivacyContract.Presenter {
	init {
        mView.attachPresenter(this)
    }

    override fun loadUrl(type: H5Type) {
        configRepository.privacy
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s ->
                    mView.showUrl(type,s)
                }, {
                    KLog.k(it)
                })
    }
}
