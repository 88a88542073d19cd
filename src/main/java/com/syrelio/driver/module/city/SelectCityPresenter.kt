/*
 * Loads the opened-city list from ConfigRepository on an IO thread and delivers it to the view on
 * the main thread. On each subscribe it also shows the city of the last AMap location.
 */
package com.syrelio.driver.module.city

import com.syrelio.driver.common.BasePresenter
import com.syrelio.driver.data.amap.AMapManager
import com.syrelio.driver.data.config.ConfigRepository

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Listens to user actions from the UI ([SelectCityFragment]), retrieves the data and updates
 * the UI as required.
 */
class SelectCityPresenter @Inject constructor(
    private val mView: SelectCityContract.View,
    private val configRepository: ConfigRepository,
    private val aMapManager: AMapManager
) :
    BasePresenter(), SelectCityContract.Presenter {

    override fun subscribe() {
        super.subscribe()
        // The city is shown only while active after the base call, and a null city hides the
        // label.
        if (active) mView.showLocation(aMapManager.getLastLocation().city)
    }

    override fun getOpenedCity() {
        configRepository.getOpenedCity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A failed request goes to the empty error handler, so the view receives
                    // nothing.
                    mView.showCities(it)
                }, {

                })
    }

    init {
        mView.setPresenter(this)
    }
}
