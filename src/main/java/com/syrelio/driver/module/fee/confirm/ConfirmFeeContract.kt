package com.syrelio.driver.module.fee.confirm

import com.syrelio.driver.common.i.IBasePresenter
import com.syrelio.driver.common.i.IBaseView
import com.syrelio.driver.data.entity.FareEntity

interface ConfirmFeeContract {

    interface View : IBaseView<Presenter> {

        override fun setPresenter(presenter: Presenter)

        fun showLoading()

        fun showJoinState(joinState: Int)

        fun showFare(fareEntity: FareEntity)

        fun setCashVisible(on: Boolean)

        fun showPaymentSheet()

        fun showSettled()
    }

    /**
     * refreshOnResume takes no arguments, so the order it acts on must come from state the presenter
     * already holds, such as the ids given to setOrderUuids.
     */
    interface Presenter : IBasePresenter {

        fun setOrderUuids(mainOrderUuid: String, orderUuid: String)

        /**
         * 提交费用
         */
        fun submitFee(joinState: Int, highway: Double, baggage: Double, other: Double)

        fun refreshOnResume()
    }
}
