/*
 * Loads the order entities for the given ids on an IO thread and passes them to the view on the
 * main thread. While subscribed, it listens on the default EventBus for order pushes. A push whose
 * order id is in the stored array is spoken aloud and shown on the card at that index.
 * getOrderList must run before any event is handled, because the array is lateinit and reading it
 * earlier throws.
 */
package com.syrelio.driver.module.merger

import androidx.fragment.app.Fragment
import com.socks.library.KLog
import com.syrelio.driver.common.BasePresenter
import com.syrelio.driver.data.carpool.CarpoolRepository
import com.syrelio.driver.event.OrderEvent
import com.syrelio.driver.socket.SocketPushContent
import com.syrelio.driver.util.SpeechUtil
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class MergerOrderPresenter @Inject constructor(
        val mView: MergerOrderContract.View,
        val carpoolRepository: CarpoolRepository) : BasePresenter(), MergerOrderContract.Presenter {


    private lateinit var arrayOrder: Array<String>

    /**
     * Runs during injection, so the view has its presenter before onViewCreated calls
     * getOrderList.
     */
    init {
        mView.setPresenter(this)
    }


    override fun subscribe() {
        super.subscribe()
        EventBus.getDefault().register(this)
    }

    override fun getOrderList(arrayOrder: Array<String>) {
        this.arrayOrder = arrayOrder
        // On error the failure is only logged; showOrderList is never called, so the pager stays
        // empty and the countdown never starts.
        carpoolRepository
                .getOrderList(arrayOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { list -> mView.showOrderList(list) }, Action1 { throwable -> KLog.k(throwable) })
    }

    /**
     * 订单回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderEvent(event: OrderEvent) {
        when (event.type) {
            // Only these event types are handled; their obj1 must be a SocketPushContent or the
            // cast throws.
            1013, 2002, 3004, 3006 -> {
                val content = event.obj1 ?: return
                val push = content as SocketPushContent
                // Array positions double as pager positions; e.g. ids ["a","b"] and a push for "b"
                // give index 1, the second card, while ids not on screen give -1 and are ignored.
                val index  = arrayOrder.indexOf(push.data.orderUuid)
                if (index != -1) {
                    val content: String = push.data.content
                    announceContent(content,index)
                }
            }
        }
    }


    /**
     * 语音播报
     */
    private fun announceContent(invalid: String,index: Int) {
        // The cast to Fragment supplies a context for speech, so the view must be a Fragment.
        SpeechUtil.speak((mView as Fragment).context, invalid);
        mView.showContent(invalid,index)
    }


    override fun unsubscribe() {
        super.unsubscribe()
        EventBus.getDefault().unregister(this)
    }
}
