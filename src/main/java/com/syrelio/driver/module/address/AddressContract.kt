/*
 * Defines the MVP pair for address search: the view renders results and the current city, and the
 * presenter searches, caches the chosen address and manages event registration.
 */
package com.syrelio.driver.module.address

import com.syrelio.driver.common.i.IBasePresenter
import com.syrelio.driver.common.i.IBaseView
import com.syrelio.driver.module.vo.AddressVO

interface AddressContract {

    interface View : IBaseView<Presenter> {

        fun showAddresses(vos: List<AddressVO>)

        fun showCity(city: String)

        override fun setPresenter(presenter: Presenter)

    }

    interface Presenter : IBasePresenter {

        fun register()

        fun cacheAddress(vo: AddressVO)

        fun getCacheAddress(): AddressVO?

        fun search(keyword: String)

        fun onDestroy()

    }

}
