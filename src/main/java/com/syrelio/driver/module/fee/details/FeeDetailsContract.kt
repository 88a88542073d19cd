/*
 * Pairs the fee details view and presenter; the view only takes its presenter, and the presenter
 * adds nothing to IBasePresenter.
 */
package com.syrelio.driver.module.fee.details

import com.syrelio.driver.common.i.IBasePresenter
import com.syrelio.driver.common.i.IBaseView

interface FeeDetailsContract {
    interface View : IBaseView<Presenter> {
        override fun setPresenter(presenter: Presenter)
    }

    interface Presenter : IBasePresenter {
    }
}
