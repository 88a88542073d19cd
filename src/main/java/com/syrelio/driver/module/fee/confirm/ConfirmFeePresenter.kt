package com.syrelio.driver.module.fee.confirm

import com.socks.library.KLog
import com.syrelio.driver.R
import com.syrelio.driver.common.BasePresenter
import com.syrelio.driver.data.amap.AMapManager
import com.syrelio.driver.data.carpool.CarpoolRepository
import com.syrelio.driver.data.config.ConfigRepository
import com.syrelio.driver.data.order.OrderRepository
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ConfirmFeePresenter @Inject constructor(
    val mView: com.syrelio.driver.module.fee.confirm.ConfirmFeeContract.View,
    val aMapManager: AMapManager,
    val carpoolRepository: CarpoolRepository,
    val orderRepository: com.syrelio.driver.data.order.OrderRepository,
    val configRepository: ConfigRepository
) : BasePresenter(), com.syrelio.driver.module.fee.confirm.ConfirmFeeContract.Presenter {

    /**
     * setOrderUuids must run before subscribe or submitFee; until then reading orderUuid throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainOrderUuid: String
    private lateinit var orderUuid: String

    private var needsRefresh: Boolean = false

    private var fareSubscription: Subscription? = null

    init {
        mView.setPresenter(this)
    }

    override fun subscribe() {
        super.subscribe()
        // The fare is fetched when active, or after refreshOnResume has set needsRefresh, which nothing
        // in this class resets.
        if (active || needsRefresh) {
            val payConfigEntity = configRepository.getDriverPayConfig()
            // The cash button follows the join switch in the driver pay config, read
            // synchronously before the fare request.
            mView.setCashVisible(payConfigEntity.join.isOn())
            fareSubscription = carpoolRepository.getFareItems(orderUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.showFare(it)
                    // Any joinStatus other than 600 or 520 leaves the settled view and the payment
                    // sheet alone.
                    when (it.joinStatus) {
                        600 -> {
                            mView.showSettled()
                        }
                        520 -> {
                            mView.showPaymentSheet()
                        }
                    }
                }, {
                    // Errors are only logged, and the view is not told.
                    KLog.k(it)
                })
        }

    }

    override fun submitFee(
        joinState: Int,
        highway: Double,
        baggage: Double,
        other: Double
    ) {
        // A joinState of 530 sends 1; any other joinState sends 2.
        val payer = if (joinState == 530) 1 else 2
        carpoolRepository.confirmBill(orderUuid, payer, highway, baggage, other)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The view gets back the joinState passed in, not a value from the response.
                mView.showJoinState(joinState)
            }, {
                handleErrorWithView(it, R.string.network_error, mView)
            })
    }

    override fun setOrderUuids(mainOrderUuid: String, orderUuid: String) {
        this.mainOrderUuid = mainOrderUuid
        this.orderUuid = orderUuid
    }

    override fun unsubscribe() {
        super.unsubscribe()
        fareSubscription?.let {
            // A fetch cut off here runs again at the next subscribe.
            if (!it.isUnsubscribed) needsRefresh = true
            it.unsubscribe()
        }
    }

    override fun refreshOnResume() {
        // This only marks a refresh; the fetch itself waits for the next subscribe.
        needsRefresh = true

    }


}
