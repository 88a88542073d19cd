package com.syrelio.driver.module.city

import com.syrelio.driver.common.i.IBasePresenter
import com.syrelio.driver.common.i.IBaseView
import com.syrelio.driver.data.entity.OpenedEntity

/**
 * This specifies the contract between the view and the presenter.
 */
interface SelectCityContract {

    interface View : IBaseView<Presenter> {

        /**
         * city is null when no location is known; the view then hides the location row.
         */
        fun showLocation(city: String?)

        fun showCities(vos: List<OpenedEntity>)

    }

    interface Presenter : IBasePresenter {
        fun getOpenedCity()
    }
}
