/*
 * Dagger creates it with the view, and it registers itself on that view at init; subscribe and
 * unsubscribe only defer to BasePresenter, so it loads nothing.
 */
package com.syrelio.driver.module.fee.details

import com.syrelio.driver.common.BasePresenter
import javax.inject.Inject

class FeeDetailsPresenter @Inject constructor(mView: FeeDetailsContract.View) : BasePresenter(),
    FeeDetailsContract.Presenter {

    init {
        mView.setPresenter(this)
    }

    override fun subscribe() {
        super.subscribe()
    }

    override fun unsubscribe() {
        super.unsubscribe()
    }
}
