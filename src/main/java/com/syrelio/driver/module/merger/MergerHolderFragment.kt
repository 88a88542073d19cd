/*
 * Shows one order of a merged carpool group from a CarpoolOrderVO that newInstance stores in the
 * fragment arguments under "holder". onCreateView inflates merge_order_frame, binds the annotated
 * views, hides the panel, reads that order back and passes it to bindOrder. bindOrder fills the
 * counter, parcel tags or seat count, type icon, start and end addresses, mileage and title, then
 * hands tip and remark to bindTipAndRemark. showFail swaps the popup for a failure layout, and the
 * close icon set up in onViewCreated finishes the host activity.
 */
package com.syrelio.driver.module.merger

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.module.vo.CarpoolOrderVO
import com.syrelio.driver.widget.CircleTextView
import com.zenmevex.utils.DateUtil
import com.zenmevex.utils.GlideUtils
import com.zenmevex.utils.SpannableWrap

/**
 * 功能描述：拼单详情页
 */
class MergerHolderFragment: BaseFragment() {

    // 拼单Panel
    @BindView(R.id.llPanel)
    lateinit var llPanel: LinearLayout

    // 标题栏图标
    @BindView(R.id.iv_popup_title_icon)
    lateinit var mIvTitleIcon //type = 1、2、4
            : ImageView

    /**
     * Set by bindOrder only when typeTime is non-null. Real-time orders show the distance here,
     * and other orders show the appointment tag and departure time.
     */
    @BindView(R.id.tv_title)
    lateinit var mTvTitle: TextView

    @BindView(R.id.layout_more)
    lateinit var mLayoutMore: LinearLayout

    //乘客服务费
    @BindView(R.id.tv_tag_price)
    lateinit var mTvTagPrice: TextView

    @BindView(R.id.tv_message)
    lateinit var mTvMessage: TextView

    @BindView(R.id.tv_start)
    lateinit var mTvStart: TextView

    @BindView(R.id.tv_start_detail)
    lateinit var mTvStartDetail: TextView //起点详细地址

    @BindView(R.id.tv_end)
    lateinit var mTvEnd: TextView

    @BindView(R.id.tv_end_detail)
    lateinit var mTvEndDetail: TextView //终点详细地址

    @BindView(R.id.tv_mile)
    lateinit var mTvMile: TextView //订单预估里程数

    @BindView(R.id.tv_tag_type)
    lateinit var mTvTagType //Type = 5
            : TextView

    @BindView(R.id.tv_tag_weight)
    lateinit var mTvTagWeight //Type = 5
            : TextView

    @BindView(R.id.tv_tag_volume)
    lateinit var mTvTagVolume //Type = 5
            : TextView

    // 物品图片
    @BindView(R.id.iv_goods_small)
    lateinit var mIvGoodsSmall //Type = 5
            : ImageView

    // Type = 5
    @BindView(R.id.iv_goods_large)
    lateinit var mIvGoodsLarge: ImageView


    @BindView(R.id.tv_seatNum)
    lateinit var mTvSeatNum //typeModule != 5 时显示人数
            : TextView

    @BindView(R.id.tv_tag_others)
    lateinit var mTvTagOthers: TextView

    /**
     * Each of the two rows is shown only when its text is non-empty. The tip row uses the
     * service-price string with strTip filled in. This runs only from the end of bindOrder, so an
     * order with null typeTime never reaches it.
     */
    private fun bindTipAndRemark(vo: CarpoolOrderVO) {
        val tip = vo.strTip
        if (TextUtils.isEmpty(tip)) {
            mLayoutMore.visibility = View.GONE
        } else {
            mLayoutMore.visibility = View.VISIBLE
            mTvTagPrice.text = context?.getString(R.string.order_popup_service_price, tip)
        }
        if (TextUtils.isEmpty(vo.remark)) {
            mTvMessage.visibility = View.GONE
        } else {
            mTvMessage.visibility = View.VISIBLE
            mTvMessage.text = vo.remark
        }
    }

    /**
     * Hides llPopup and shows llFail. The failure title is disabled and set to the fixed text
     * "订单失效", and the caller's content goes below it. requireView throws if the fragment has no
     * view yet.
     */
    fun showFail(content: String) {
        requireView().findViewById<View>(R.id.llPopup)!!.visibility = View.GONE
        val llFail = requireView().findViewById<LinearLayout>(R.id.llFail)!!
        llFail.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFailTitle)!!.isEnabled = false
        requireView().findViewById<TextView>(R.id.tvFailTitle)!!.text = "订单失效"
        requireView().findViewById<TextView>(R.id.tvFail)!!.text = content
    }
    /**
     * 绑定订单信息
     */
    fun bindOrder(vo: CarpoolOrderVO) {
        // The counter is 1-based: sequenceNumber 0 with total 3 reads "1/3".
        requireView().findViewById<CircleTextView>(R.id.tvCount)!!
            .setText((vo.sequenceNumber + 1).toString() + "/" + vo.total)
        // Only typeModule 5 takes the parcel branch: type, weight and volume tags plus the photo,
        // with the seat count hidden. Every other value, null included, shows the seat count
        // instead. The icon visibility set in either branch is overwritten by the typeJoin chain
        // below.
        if (vo.typeModule != null && vo.typeModule == 5) {
            mIvTitleIcon.visibility = View.VISIBLE
            mTvTagType.text = vo.parcelTypeName
            mTvTagType.visibility = View.VISIBLE
            mTvTagWeight.text = vo.parcelWeightName
            mTvTagWeight.visibility = View.VISIBLE
            // With a positive raise price, the volume tag shows the weight name in the text colour
            // followed by "+price" in the end colour. For example, weight name "10kg" and raise 5
            // give "10kg+5". Otherwise it shows the volume name.
            if (vo.parcelRaisePrice > 0) {
                val config = SpannableWrap.setText(vo.parcelWeightName)
                    .textColor(context!!.resources.getColor(R.color.order_popup_text))
                    .append("+" + vo.parcelRaisePrice)
                    .textColor(context!!.resources.getColor(R.color.order_popup_end))
                config.into(mTvTagVolume)
            } else {
                mTvTagVolume.text = vo.parcelVolumeName
            }
            mTvTagVolume.visibility = View.VISIBLE
            // The same parcelPhoto URL is loaded into both the small and the large image. Only the
            // small one is made visible here.
            GlideUtils.getInstance()
                .with(context)
                .loadUrl(vo.parcelPhoto)
                .into(mIvGoodsSmall)
            mIvGoodsSmall.visibility = View.VISIBLE
            GlideUtils.getInstance()
                .with(context)
                .loadUrl(vo.parcelPhoto)
                .into(mIvGoodsLarge)
            mTvSeatNum.visibility = View.GONE
        } else {
            mTvSeatNum.text = vo.setNum
            mTvSeatNum.visibility = View.VISIBLE
            mIvTitleIcon.visibility = View.GONE
        }
        // typeJoin 1, 2 or 4 picks the icon family, and any other value hides the icon. Within a
        // family, orderDemand 1 picks the plain drawable and every other value picks the airport
        // variant.
        if (vo.typeJoin == 1) {
            mIvTitleIcon.setBackgroundResource(if (vo.orderDemand == 1) R.drawable.tag_carpool else R.drawable.tag_airport_carpool)
            mIvTitleIcon.visibility = View.VISIBLE
        } else if (vo.typeJoin == 2) {
            mIvTitleIcon.setBackgroundResource(if (vo.orderDemand == 1) R.drawable.tag_chartered else R.drawable.tag_airport_chartered)
            mIvTitleIcon.visibility = View.VISIBLE
        } else if (vo.typeJoin == 4) {
            mIvTitleIcon.setBackgroundResource(if (vo.orderDemand == 1) R.drawable.tag_towpeople else R.drawable.tag_airport_towpeople)
            mIvTitleIcon.visibility = View.VISIBLE
        } else {
            mIvTitleIcon.visibility = View.GONE
        }
        mTvStart.text = vo.originAddress
        mTvStartDetail.text = vo.originDetailAddress
        // A special-zone origin swaps the ordinary start marker for the special one. The
        // destination below is handled the same way.
        if (vo.isOriginSpecialZone) {
            requireView().findViewById<CircleTextView>(R.id.tvStartPoint)!!.visibility = View.GONE
            requireView().findViewById<CircleTextView>(R.id.tvStartSpecial)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<CircleTextView>(R.id.tvStartPoint)!!.visibility = View.VISIBLE
            requireView().findViewById<CircleTextView>(R.id.tvStartSpecial)!!.visibility = View.GONE
        }
        // The end views are forced visible, and the special-zone check below may then hide the end
        // marker again.
        mTvEnd.visibility = View.VISIBLE
        requireView().findViewById<CircleTextView>(R.id.tvEndPoint)!!.visibility = View.VISIBLE
        mTvEndDetail.visibility = View.VISIBLE
        mTvEnd.text = vo.destAddress
        mTvEndDetail.text = vo.destDetailAddress // 详细地址

        if (vo.isDestSpecialZone) {
            requireView().findViewById<CircleTextView>(R.id.tvEndPoint)!!.visibility = View.GONE
            requireView().findViewById<CircleTextView>(R.id.tvEndSpecial)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<CircleTextView>(R.id.tvEndPoint)!!.visibility = View.VISIBLE
            requireView().findViewById<CircleTextView>(R.id.tvEndSpecial)!!.visibility = View.GONE
        }
        // With null typeTime, mileage, title, tip and remark are left as they are.
        if (vo.typeTime == null) return
        val dist = vo.planTrip
        // Mileage is hidden for real-time orders (typeTime 1) or when planTrip is zero. Otherwise
        // it is formatted into the estimated-mileage string.
        if (vo.typeTime == 1 || dist.toDouble() == 0.0) {
            mTvMile.visibility = View.GONE
        } else {
            mTvMile.visibility = View.VISIBLE
            mTvMile.text = context?.getString(R.string.estimated_mileage, vo.planTrip)
        }
        if (vo.typeTime != null && vo.typeTime == 1) { //  实时单
            val text =
                String.format(context!!.getString(R.string.order_popup_title_realtime), vo.distance)
            mTvTitle.text = text
        } else { // 预约单
            // The departure time goes through DateUtil.formatRelativeDayAndTime and is joined to
            // the appointment tag with " | ".
            val deparTime = vo.deparTime
            val relative = DateUtil.formatRelativeDayAndTime(deparTime)
            mTvTitle.text = String.format("%s | %s", context?.getString(R.string.tag_appintment), relative)
        }
        bindTipAndRemark(vo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView is a field from BaseFragment. ButterKnife.bind has to come before bindOrder,
        // since the lateinit view fields throw until they are assigned.
        rootView = inflater.inflate(R.layout.merge_order_frame, container, false)
        ButterKnife.bind(this, rootView)
        llPanel.visibility = View.GONE
        // The cast throws if the "holder" argument is missing or of another type, so the fragment
        // must be built through newInstance.
        val order =
            arguments?.getSerializable("holder") as CarpoolOrderVO
        bindOrder(order)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the position counter visible and wires the close icon to finish the whole
        // activity, not just this fragment.
        requireView().findViewById<CircleTextView>(R.id.tvCount)!!.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
            activity?.finish()
        }
    }

    companion object {
        /**
         * Stores vo as Serializable under "holder", the key onCreateView reads back.
         */
        fun newInstance(vo: CarpoolOrderVO): MergerHolderFragment {
            val args = Bundle()
            args.putSerializable("holder", vo)
            val fragment = MergerHolderFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
