/*
 * Runs the driver's fare confirmation screen. The presenter supplies the base fare through
 * showFare. The driver adds highway, baggage and other fees in three inputs, and the running total
 * is redrawn into the confirm button after each edit. The confirm and cash buttons send the
 * entered fees to the presenter with a status code. Once the order is in 520, the cash button
 * opens a payment sheet instead, whose result starts a WeChat or Alipay payment or closes the
 * activity. The presenter must be set before onActivityCreated, is subscribed between onResume and
 * onPause, and reports back through showJoinState, showSettled, showFare and setCashVisible.
 */
package com.syrelio.driver.module.fee.confirm

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.OnTextChanged

import com.alibaba.fastjson.JSON
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.data.entity.FareEntity
import com.syrelio.driver.data.entity.WxpayInfo
import com.syrelio.driver.module.fee.details.FeeDetailsActivity
import com.syrelio.driver.module.pay.AlipayUtils
import com.syrelio.driver.module.pay.WxPayUtils
import com.syrelio.driver.util.PointFilter
import com.syrelio.driver.widget.dialog.PaymentSheet
import com.zenmevex.utils.PhoneUtils
import com.zenmevex.utils.SpannableWrap

import kotlinx.android.synthetic.main.fragment_confirm_fee.*

class ConfirmFeeFragment : BaseFragment(), ConfirmFeeContract.View {

    // Read from the arguments in onActivityCreated, then handed to the presenter and to the
    // payment sheet.
    private lateinit var orderUuid: String
    private lateinit var mainOrderUuid: String

    // Assigned through setPresenter. This must happen before onActivityCreated, because setOrderUuids
    // is called there.
    private lateinit var presenter: ConfirmFeeContract.Presenter
    // Set only in showFare, and read when the details link is tapped.
    private lateinit var fareEntity: FareEntity
    // Parsed from the matching input, with empty input counting as 0.0, and submitted unchanged by
    // both buttons.
    private var highwayFee = 0.0
    private var baggageFee = 0.0
    private var otherFee = 0.0
    /**
     * 510：待确认
     * 520：待支付
     */
    private var orderStatus: Int = 510

    // Returns the status from the arguments or the latest value given to showJoinState.
    fun getCurrentStatus(): Int = orderStatus

    // baseFare holds the presenter's fare string, so each edit recomputes the total from it
    // instead of adding onto the previous total.
    private var totalFare = "0.0"
    private var baseFare = "0.0"


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_confirm_fee, container, false)
        // Binds the @OnTextChanged handler below to the three fee inputs.
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without arguments this block is skipped, so the ids are never set.
        arguments?.let {
            orderStatus = it.getInt("orderStatus")
            // A missing id throws here because of !!.
            mainOrderUuid = it.getString("mainOrderUuid")!!
            orderUuid = it.getString("orderUuid")!!
            presenter.setOrderUuids(mainOrderUuid, orderUuid)
            head.apply {
                setLeftVisibility(false)
                rightTextView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        PhoneUtils.callPhone(context, resources.getString(R.string.contact_phone))
                    }
                })
            }

        }

        etHighway.filters = arrayOf(PointFilter(1, 10000))
        etBaggage.filters = arrayOf(PointFilter(1, 10000))
        etOther.filters = arrayOf(PointFilter(1, 10000))

        // Tapping an input highlights only its own row, as done in selectTab.
        etHighway.setOnClickListener {
            selectTab(1)
        }
        etBaggage.setOnClickListener {
            selectTab(2)
        }
        etOther.setOnClickListener {
            selectTab(3)
        }

        tvDetail.setOnClickListener {
            FeeDetailsActivity.start(context!!, fareEntity)
        }

        tvConfirm.setOnClickListener {
            // orderStatus is not changed here; the presenter answers through the view callbacks.
            presenter.submitFee(530, highwayFee, baggageFee, otherFee)
        }
        tvCash.setOnClickListener {
            // In 520 the fees are already submitted, so the sheet is reopened rather than
            // submitting again.
            if (orderStatus == 520) {
                showPaymentSheet()
            } else {
                presenter.submitFee(520, highwayFee, baggageFee, otherFee)
            }
        }
    }

    // All three fields share this handler. The field whose text is passed in decides which fee is
    // updated.
    @OnTextChanged(R.id.etBaggage, R.id.etHighway, R.id.etOther)
    fun onTextChanged(s: CharSequence, start: Int, end: Int, count: Int) {
        // Example with base "30.0", highway typed as " 12.5 ", baggage empty and other "2": trim
        // gives 12.5, and 30.0 + 12.5 + 0.0 + 2.0 = 44.5 is formatted as "44.50". A non-numeric
        // baseFare counts as 0.0.
        when (changedFieldId(s)) {
            R.id.etHighway -> {
                highwayFee = s.toString().trim { it <= ' ' }.run { if (isNotEmpty()) toDouble() else 0.0 }
                totalFare = ((baseFare.toDoubleOrNull() ?: 0.0) + highwayFee + baggageFee + otherFee).toString()
                val total = String.format("%.2f", totalFare.toDouble())
                showPriceText(total)
            }
            R.id.etBaggage -> {
                baggageFee = s.toString().trim { it <= ' ' }.run { if (isNotEmpty()) toDouble() else 0.0 }
                totalFare = ((baseFare.toDoubleOrNull() ?: 0.0) + highwayFee + baggageFee + otherFee).toString()
                val total = String.format("%.2f", totalFare.toDouble())
                showPriceText(total)
            }
            R.id.etOther -> {
                otherFee = s.toString().trim { it <= ' ' }.run { if (isNotEmpty()) toDouble() else 0.0 }
                totalFare = ((baseFare.toDoubleOrNull() ?: 0.0) + highwayFee + baggageFee + otherFee).toString()
                val total = String.format("%.2f", totalFare.toDouble())
                showPriceText(total)
            }
            else -> {

            }
        }
    }

    // The handler receives only the text and not the view, so the field is found by comparing
    // references with each input's Editable. Text from no known field gives NO_ID, which the when
    // above ignores.
    private fun changedFieldId(s: CharSequence): Int = when {
        s === etHighway.text -> R.id.etHighway
        s === etBaggage.text -> R.id.etBaggage
        s === etOther.text -> R.id.etOther
        else -> View.NO_ID
    }

    private fun showPriceText(total: String) {
        // Writes the total into the confirm button, with the amount and unit in one colour and the
        // trailing text in another.
        SpannableWrap.setText("确认费用")
                .append(total).textColor(Color.parseColor("#F99359"))
                .append("元").textColor(Color.parseColor("#F99359"))
                .append("，并发送乘客").textColor(Color.parseColor("#171720"))
                .into(tvConfirm)
    }

    // 1 is highway, 2 baggage and 3 other; any other value deselects all three rows.
    private fun selectTab(type: Int) {
        llHighway.isSelected = type == 1
        llBaggage.isSelected = type == 2
        llOther.isSelected = type == 3
    }

    override fun onResume() {
        super.onResume()
        // Paired with unsubscribe in onPause.
        presenter.subscribe()
    }

    private fun payWithAlipay(payInfo: String) {
        AlipayUtils.getInstance(rootView.context).pay(payInfo)
        // refreshOnResume runs right after the payment call is started. It is not tied to a payment
        // result here.
        presenter.refreshOnResume()
    }

    private fun payWithWechat(wxpayInfo: WxpayInfo) {
        WxPayUtils.getInstance(rootView.context).pay(wxpayInfo)
        // As with Alipay, the refresh is requested as soon as the payment call starts.
        presenter.refreshOnResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setPresenter(presenter: ConfirmFeeContract.Presenter) {
        this.presenter = presenter
    }

    override fun closeActivity() {
        activity?.finish()
    }

    override fun showJoinState(joinState: Int) {
        //未知状态或被取消需要结束当前页面
        this.orderStatus = joinState
        // Back navigation is enabled once the presenter reports a status.
        head.setLeftVisibility(true)
        // Every status other than 520 closes the screen. In 520 the confirm button is disabled and
        // redrawn in grey from baseFare, not totalFare, and the payment sheet opens.
        if (joinState == 520) {
            tvConfirm.isEnabled = false
            showPaymentSheet()
            tvConfirm.setTextColor(Color.parseColor("#8c8c8c"))
            SpannableWrap.setText("确认费用")
                    .append(baseFare.toString()).textColor(Color.parseColor("#8c8c8c"))
                    .append("元").textColor(Color.parseColor("#8c8c8c"))
                    .append("，并发送乘客").textColor(Color.parseColor("#8c8c8c"))
                    .into(tvConfirm)
        } else {
            closeActivity()
        }
    }

    // 600: the passenger has settled the fare, nothing is left to confirm here.
    override fun showSettled() {
        closeActivity()
    }

    override fun showFare(fareEntity: FareEntity) {
        this.fareEntity = fareEntity
        tvDetail.visibility = View.VISIBLE
        showTotalFare(fareEntity.totalFare)
    }

    // Resets both the base and the total to the new fare, so fees typed earlier are left out of
    // totalFare until an input changes again.
    private fun showTotalFare(fare: String) {
        baseFare = fare
        totalFare = fare
        tvPrice.text = fare.toString()
        showPriceText(fare.toString())
    }

    override fun setCashVisible(on: Boolean) {
        tvCash.visibility = if (on) View.VISIBLE else View.GONE
    }

    override fun showPaymentSheet() {
        // The sheet shows totalFare, which includes any fees entered on this screen.
        PaymentSheet(context!!).setPrice(totalFare)
                .withOrderUuid(orderUuid)
                .withPayListener(object :PaymentSheet.OnPayListener{
                    override fun onPayResult(type: Int, params: String?) {
                        // 1 parses params as WxpayInfo JSON, 2 passes the raw string to Alipay and
                        // 3 closes the screen; any other type does nothing.
                        when(type){
                            1->{
                                payWithWechat(JSON.parseObject(params, WxpayInfo::class.java))
                            }
                            2->{
                                payWithAlipay(params!!)
                            }
                            3->{
                                closeActivity()
                            }
                        }
                    }

                    override fun onPayError(msg: String) {
                        // Payment errors are only shown as a message, and the sheet result path is
                        // not run.
                        showMessage(msg)
                    }
                })
                .show()
    }

    companion object {
        /**
         * Stores only the two order ids, under the keys that onActivityCreated reads back.
         */
        fun newInstance(mainOrderUuid: String, orderUuid: String): ConfirmFeeFragment {
            val fragment = ConfirmFeeFragment()
            val bundle = Bundle()
            bundle.putString("mainOrderUuid", mainOrderUuid)
            bundle.putString("orderUuid", orderUuid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
