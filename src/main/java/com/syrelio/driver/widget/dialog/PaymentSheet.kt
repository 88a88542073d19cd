/*
 * Shows a bottom sheet that cannot be cancelled, lists the payment channels configured for the
 * current business mode, and charges the order through the matching repository call when a row is
 * tapped. Callers chain withOrderUuid, withPayListener and setPrice before showing it. The order
 * id must be set before any tap, because every pay method reads it. Each request runs on the IO
 * scheduler and reports back on the main thread. On success it passes the result to the listener
 * and closes the sheet.
 */
package com.syrelio.driver.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.socks.library.KLog
import com.syrelio.driver.R
import com.syrelio.driver.common.AppConfig
import com.syrelio.driver.common.Application
import com.syrelio.driver.data.config.ConfigRepository
import com.syrelio.driver.data.entity.ConfigValueEntity
import com.syrelio.driver.data.order.OrderRepository
import com.zenmevex.adapter.SuperAdapter
import com.zenmevex.adapter.internal.SuperViewHolder
import com.zenmevex.network.RequestError
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PaymentSheet(context: Context) : BottomSheetDialog(context) {
    private val adapter = PaymentAdapter(context)
    private lateinit var orderUuid: String
    private var onPayListener: OnPayListener? = null

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.sheet_payment, null)

        setContentView(contentView)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        Application.getAppComponent().injectPaymentSheet(this)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        recyclerView.adapter = adapter

        contentView.findViewById<ImageView>(com.belvavik.driver.R.id.ivClose)!!.setOnClickListener {
            dismiss()
        }

        // Rows are added only here in init, so the list reflects AppConfig.mode as it was when the
        // sheet was built.
        configRepository.driverPayConfig.addPaymentChannels()

        adapter.setOnItemClickListener(object : com.zenmevex.adapter.OnClickListener<PaymentData> {
            override fun onItemClick(position: Int, view: View, data: PaymentData) {
                // channel codes: 1 = WeChat, 2 = Alipay, 3 = balance
                when (data.channel) {
                    // Codes other than 1, 2 or 3 match no branch, so tapping such a row sends no
                    // request.
                    1 -> Payment().payWechat(data.channel)
                    2 -> Payment().payAlipay(data.channel)
                    3 -> Payment().payBalance(data.channel)
                }
            }
        })
    }

    /**
     * Takes the channel list of the bean for AppConfig.mode and adds one row for each recognised
     * code, in config order. For example, mode 2 with channels [3, 1, 5] adds the code-3 row, then
     * the code-1 row, and skips 5.
     */
    private fun ConfigValueEntity.DriverPayBean.addPaymentChannels() {
        // business modes: 1 = taxi, 2 = special, 3 = join, 4 = express
        val channels = when (AppConfig.mode) {
            1 -> taxi.channel
            2 -> special.channel
            3 -> join.channel
            4 -> express.channel
            else -> mutableListOf<Int>()
        }

        channels.forEach {
            val data = when (it) {
                1 -> PaymentData(it, R.drawable.ic_wechat_pay, "微信支付")
                2 -> PaymentData(it, R.drawable.ic_alipay, "支付宝支付")
                3 -> PaymentData(it, R.drawable.ic_balance_pay, "余额支付")
                else -> null
            }

            // Rows are appended, so a code listed twice in the config shows twice.
            data?.let { adapter.add(it) }
        }
    }

    /**
     * Together with setCancelable(false), this leaves the close icon or a successful payment as
     * the only ways the sheet goes away.
     */
    override fun onBackPressed() {
        //不允许通过返回键隐藏
    }

    fun withPayListener(onPayListener: OnPayListener): PaymentSheet {
        this.onPayListener = onPayListener
        return this
    }

    /**
     * Must be called before the user taps a row, or the pay methods throw on the uninitialised
     * lateinit orderUuid.
     */
    fun withOrderUuid(orderUuid: String) = apply {
        this.orderUuid = orderUuid
    }

    fun setPrice(price: String) = apply {
        // The content view is set in init, so this works before show().
        findViewById<TextView>(R.id.tvPrice)!!.text = price
    }

    interface OnPayListener {
        fun onPayResult(paymentChannel: Int, content: String?)
        fun onPayError(msg: String)
    }

    /**
     * Inner so each method can use the sheet's repository, order id, listener and dismiss. All
     * three pay methods fetch on io, deliver on the main thread, and notify and then dismiss on
     * success.
     */
    inner class Payment {
        fun payBalance(type: Int) {
            orderRepository.payByBalance(orderUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onPayListener?.onPayResult(type, it)
                    dismiss()
                }, { throwable ->
                    KLog.k(throwable)
                    if (throwable is RequestError) {
                        // Only RequestError failures reach the listener, and other errors are just
                        // logged. The sheet stays open after any failure.
                        onPayListener?.onPayError(throwable.message!!)
                    }
                })
        }

        fun payAlipay(type: Int) {
            orderRepository.payByAlipay(orderUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rs ->
                    onPayListener?.onPayResult(type, rs)
                    dismiss()
                }, { throwable ->
                    KLog.k(throwable)
                })
        }

        fun payWechat(type: Int) {
            orderRepository.payByWechat(orderUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rs ->
                    onPayListener?.onPayResult(type, JSON.toJSONString(rs))
                    dismiss()
                }, { throwable ->
                    KLog.k(throwable)
                })
        }
    }

    /**
     * channel is the code matched in onItemClick, icon is a drawable resource id, and name is the
     * row label.
     */
    data class PaymentData(var channel: Int, var icon: Int, var name: String)

    inner class PaymentAdapter(context: Context)
        : SuperAdapter<PaymentData>(context, mutableListOf<PaymentData>(), R.layout.item_payment) {
        override fun onBind(holder: SuperViewHolder, viewType: Int, position: Int, item: PaymentData) {
            holder.setImageResource(R.id.ivIcon, item.icon)
            holder.setText(R.id.tvName, item.name)
        }
    }
}
