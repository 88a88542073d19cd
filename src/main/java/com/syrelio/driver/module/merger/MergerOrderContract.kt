/*
 * Pairs the grab screen's view and presenter: the presenter loads orders for an array of order
 * ids, and the view shows the list or a message on the card at a given index.
 */
package com.syrelio.driver.module.merger

import com.syrelio.driver.common.i.IBasePresenter
import com.syrelio.driver.common.i.IBaseView
import com.syrelio.driver.data.entity.CarpoolOrderEntity

interface MergerOrderContract {

    interface View : IBaseView<Presenter> {
        override fun setPresenter(presenter:MergerOrderContract.Presenter)
        fun showOrderList(orderList: List<CarpoolOrderEntity>)

        fun showContent(content: String, index: Int)
    }

    interface Presenter : IBasePresenter {
        fun getOrderList(arrayOrder: Array<String>)
    }
}
