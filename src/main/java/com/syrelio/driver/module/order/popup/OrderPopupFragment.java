/*
 * Shows an incoming order in a sliding-panel popup with an embedded map, and lets the driver grab,
 * accept or ignore it. The presenter is injected in onAttach. On every resume it gets the order
 * ids from the fragment arguments, then calls back into the View methods here. showOrder or
 * showCarpoolOrder fill the addresses, title and extras and post a MapEvent so the map can draw a
 * route; showCountdown, showMessage and showStatus drive the grab button. The order stored by a
 * show method is read later by the location click and, for regular orders, by the grab click, so
 * those clicks rely on a show call having run first.
 */
package com.syrelio.driver.module.order.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.TypeTripNew;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.AMapFragment;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.module.order.popup.dagger.DaggerOrderPopupComponent;
import com.syrelio.driver.module.order.popup.dagger.OrderPopupModule;
import com.syrelio.driver.module.vo.CarpoolOrderVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.CircleTextView;
import com.zenmevex.utils.DateUtil;
import com.zenmevex.utils.GlideUtils;
import com.zenmevex.utils.SpannableWrap;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单弹窗
 */
public class OrderPopupFragment extends BaseFragment implements OrderPopupContract.View, SlidingUpPanelLayout.PanelSlideListener {

    @BindView(R.id.sliding)
    SlidingUpPanelLayout mSliding;
    @BindView(R.id.layout_map)
    FrameLayout mLayoutMap;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.belvavik.driver.R.id.tvStartPoint)
    CircleTextView tvStartPoint;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_start_detail)
    TextView mTvStartDetail;
    @BindView(com.belvavik.driver.R.id.tvEndPoint)
    CircleTextView tvEndPoint;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_end_detail)
    TextView mTvEndDetail;
    @BindView(R.id.tv_tag_type)
    TextView mTvTagType;
    @BindView(R.id.tv_tag_weight)
    TextView mTvTagWeight;
    @BindView(R.id.tv_tag_volume)
    TextView mTvTagVolume;
    @BindView(R.id.tv_tag_others)
    TextView mTvTagOthers;
    @BindView(R.id.tv_panel)
    TextView mTvPanel;
    @BindView(R.id.layout_more)
    LinearLayout mLayoutMore;
    @BindView(R.id.tv_tag_price)
    TextView mTvTagPrice;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.iv_goods_small)
    ImageView mIvGoodsSmall;
    @BindView(R.id.iv_goods_large)
    ImageView mIvGoodsLarge;
    @BindView(R.id.tv_ignore)
    TextView mTvIgnore;
    @BindView(R.id.tv_grab)
    TextView mTvGrab;
    @BindView(R.id.img_panel)
    ImageView mImgPanel;
    @BindView(R.id.layout_fail)
    LinearLayout mLayoutFail;
    @BindView(R.id.img_triangle)
    ImageView mImgTriangle;
    @BindView(R.id.tv_fail_title)
    TextView mTvFailTitle;
    @BindView(R.id.tv_fail)
    TextView mTvFail;
    @BindView(R.id.iv_popup_title_icon)
    ImageView mIvTitleIcon;
    @BindView(R.id.ll_large)
    LinearLayout mLlLarge;
    @BindView(R.id.img_background)
    ImageView mImgBackground;
    @BindView(R.id.tv_mile)
    TextView mTvMile;
    @BindView(R.id.tv_seatNum)
    TextView mTvSeatNum;
    //起始位置专车标记
    @BindView(com.belvavik.driver.R.id.tvStartSpecial)
    CircleTextView tvStartSpecial;
    //结束位置专车标记
    @BindView(com.belvavik.driver.R.id.tvEndSpecial)
    CircleTextView tvEndSpecial;


    /**
     * Filled by the Dagger component in onAttach; onResume, onPause and onDestroyView pass the
     * lifecycle on to it.
     */
    @Inject
    OrderPopupPresenter presenter;

    /**
     * Set only by showOrder; the location and grab clicks dereference it outside carpool mode.
     */
    private OrderVO order;
    /**
     * Driver position last passed in by the presenter; it is the route start for rent trips.
     */
    private LatLng driverLatLng;
    /**
     * Captured in onAttachFragment when the child map attaches; onCreateView adds a new map only
     * while this is still null.
     */
    private AMapFragment mapFragment;
    /**
     * Read from the arguments in onAttach and set to true by markAssigned; it hides the ignore
     * button and changes what grabbing does in carpool mode.
     */
    private boolean assigned;
    /**
     * Set only by showCarpoolOrder; the location click reads it in carpool mode.
     */
    private CarpoolOrderVO carpoolOrder;

    /**
     * 新建实例
     *
     * @param orderUuid 订单号
     * @param assign    是否指派
     * @return {@link OrderPopupFragment}
     */
    public static OrderPopupFragment newInstance(String orderUuid, boolean assign) {
        // The arguments carry the order id and the assign flag; onAttach reads the flag and
        // onResume reads the id.
        OrderPopupFragment fragment = new OrderPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OrderPopupActivity.EXTRA_ORDER_UUID, orderUuid);
        bundle.putBoolean(OrderPopupActivity.EXTRA_ASSIGN, assign);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 新建实例,带主订单号
     */
    public static OrderPopupFragment newInstanceWithMainOrder(String orderUuid, String mainOrderUuid, boolean assign) {
        OrderPopupFragment fragment = new OrderPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OrderPopupActivity.EXTRA_ORDER_UUID, orderUuid);
        bundle.putBoolean(OrderPopupActivity.EXTRA_ASSIGN, assign);
        // Differs from newInstance only by the main order id; without it onResume hands the
        // presenter a null main order id.
        bundle.putString(OrderPopupActivity.EXTRA_KEY_MAIN_ORDER_UUID, mainOrderUuid);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Only panel state changes matter here, so intermediate offsets are ignored.
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Anchored, hidden and dragging states leave the hint text as it was.
        switch (newState) {
            case EXPANDED:
                showSlideUpHint();
                break;
            case COLLAPSED:
                showSlideDownHint();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen before any lifecycle call touches presenter; the module receives
        // this fragment as its View.
        DaggerOrderPopupComponent.builder()
                .appComponent(getAppComponent())
                .orderPopupModule(new OrderPopupModule(this))
                .build()
                .inject(this);

        // Arguments must exist here, so the fragment has to be built through one of the
        // newInstance factories.
        assigned = getArguments().getBoolean(OrderPopupActivity.EXTRA_ASSIGN, false);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Only the map child is remembered; other child fragments pass through unchanged.
        if (childFragment instanceof AMapFragment) {
            mapFragment = (AMapFragment) childFragment;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_popup, container, false);
        ButterKnife.bind(this, rootView);
        mSliding.addPanelSlideListener(this);
        // The panel opens expanded, so the order details are visible first.
        mSliding.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);



        // An assigned order cannot be ignored; markAssigned and the failure views hide the button
        // later as well.
        if (assigned) {
            mTvIgnore.setVisibility(View.GONE);
        } else {
            mTvIgnore.setVisibility(View.VISIBLE);
        }

        // The grab label stays blank until the presenter's first showCountdown call.
        mTvGrab.setText("");

        // Registers with the simple EventBus, the same bus the carpool accept posts its tag to;
        // MapEvent posts use the greenrobot bus instead. Unregistration happens in onDestroy, not
        // in onDestroyView.
        org.simple.eventbus.EventBus.getDefault().register(this);

        if (mapFragment == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.layout_map, AMapFragment.newInstance());
            transaction.commit();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume runs first, then the ids are set, and only then is the detail loaded, so the load
        // request sees the current ids.
        presenter.resume();
        presenter.setOrderUuid(getArguments().getString(OrderPopupActivity.EXTRA_ORDER_UUID));
        presenter.setMainOrderUuid(getArguments().getString(OrderPopupActivity.EXTRA_KEY_MAIN_ORDER_UUID));
        presenter.loadOrderDetail();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing drops the presenter's subscriptions; each later onResume loads the detail again.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }

    @OnClick({R.id.tv_grab, R.id.tv_ignore, R.id.img_close,
            R.id.iv_location, R.id.iv_goods_small, R.id.iv_goods_large})
    public void onClick(View view) {
        // Cases that return keep the popup open; cases that break fall through to finishing the
        // activity at the end.
        switch (view.getId()) {
            case R.id.img_close:
                // Close only stops speech; the break then finishes the activity.
                SpeechUtil.stop(getContext());
                break;
            case R.id.tv_ignore:
                presenter.ignoreOrder();
                SpeechUtil.stop(getContext());
                break;
            case R.id.iv_location:
                // Rent trips route from the driver to the pickup, and other trips from origin to
                // destination; the chosen pair goes to the map in a MapEvent with code 1.
                LatLng fromLatLng, toLatLng;
                // Carpool mode reads carpoolOrder and other modes read order, so whichever show
                // method matches the mode must have run first.
                if (AppConfig.isCarpoolMode()) {
                    if (TypeTripNew.isRent(carpoolOrder.typeTrip)) {
                        //司机当前位置->起始点
                        fromLatLng = driverLatLng;
                        toLatLng = carpoolOrder.getOriginLatLng();
                    } else {
                        //起始点->目的地
                        fromLatLng = carpoolOrder.getOriginLatLng();
                        toLatLng = carpoolOrder.getDestLatLng();
                    }
                } else {
                    if (TypeTripNew.isRent(order.typeTrip)) {
                        //司机当前位置->起始点
                        fromLatLng = driverLatLng;
                        toLatLng = order.getOriginLatLng();
                    } else {
                        //起始点->目的地
                        fromLatLng = order.getOriginLatLng();
                        toLatLng = order.getDestLatLng();
                    }

                }

                EventBus.getDefault().post(new MapEvent(1, fromLatLng, toLatLng));
                return;
            case R.id.iv_goods_small:
                mLlLarge.setVisibility(View.VISIBLE);
                return;
            case R.id.iv_goods_large:
                mLlLarge.setVisibility(View.GONE);
                return;
            // Grabbing sends the grab request and keeps the popup open. A carpool dispatch, or a
            // regular order whose typeInteractive is not 2, finishes the activity instead.
            case R.id.tv_grab:
                if (AppConfig.isCarpoolMode()) {
                    // An assigned carpool order is accepted by posting an empty string tagged
                    // take_order_success on the simple EventBus, then finishing.
                    if (assigned) {//派单
                        org.simple.eventbus.EventBus.getDefault().post("", "take_order_success");
                    } else {//抢单
                        presenter.grabOrder();
                        return;
                    }
                } else {
                    // For a regular order, any typeInteractive other than 2 skips the grab request
                    // and opens the ongoing screen with the presenter's order id.
                    if (order.typeInteractive == 2) {
                        presenter.grabOrder();
                        return;
                    }
                    OrderOngoingActivity.start(getContext(), presenter.getOrderUuid());
                }
                break;
            default:
                return;
        }
        // Reached only by close, ignore, the carpool assigned accept and the regular direct-open
        // grab.
        getActivity().finish();
    }

    @Override
    public void showCountdown(int second, int state) {
        // Only state 1 keeps the button clickable. For example, with second 12 an assigned order
        // shows 收到派单 over 12 and an unassigned one 抢单 over 12; state 0 shows just 12, and any
        // other state shows 关闭 over 12.
        mTvGrab.setEnabled(state == 1);
        switch (state) {
            case 1:
                if (assigned) {
                    mTvGrab.setText("收到派单\n" + second);
                } else {
                    mTvGrab.setText("抢单\n" + second);
                }
                break;
            case 0:
                mTvGrab.setText(String.valueOf(second));
                break;
            default:
                mTvGrab.setText("关闭\n" + second);
                break;
        }
    }

    @Override
    public void openOngoingAndClose(String orderUuid) {
        // Carpool mode only finishes; other modes open the ongoing screen for orderUuid first.
        if(!AppConfig.isCarpoolMode()){
            OrderOngoingActivity.start(getContext(), orderUuid);
        }
        getActivity().finish();
    }

    @Override
    public void markAssigned() {
        // From here on, a grab click in carpool mode takes the accept path instead of calling
        // grabOrder.
        assigned = true;
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void hideIgnoreButton() {
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void showSlideDownHint() {
        mImgPanel.setSelected(true);
        mTvPanel.setText(R.string.order_popup_slide_down);
    }

    @Override
    public void showSlideUpHint() {
        mImgPanel.setSelected(false);
        mTvPanel.setText(R.string.order_popup_slide_up);
    }

    @Override
    public void showMessage(int second, String message) {
        // Replaces the countdown with the failed background and a disabled button, so with second
        // 5 the label reads 关闭 over 5. The title is always 订单失效; showStatus is the same layout
        // with a caller-given title.
        mTvGrab.setBackground(getResources().getDrawable(R.drawable.sel_grap_failed));
        mTvGrab.setEnabled(false);
        mTvGrab.setText(String.format("关闭\n%s", String.valueOf(second)));
        mTvFailTitle.setEnabled(false);
        mTvFailTitle.setText("订单失效");
        mTvFail.setText(message);
        mImgTriangle.setSelected(true);
        mLayoutFail.setVisibility(View.VISIBLE);
        mTvIgnore.setVisibility(View.GONE);
    }

    @Override
    public void showStatus(int second, String title, String content) {
        // Same as showMessage except that the caller supplies the failure title.
        mTvGrab.setBackground(getResources().getDrawable(R.drawable.sel_grap_failed));
        mTvGrab.setEnabled(false);
        mTvGrab.setText("关闭\n" + second);
        mTvFailTitle.setEnabled(false);
        mTvFailTitle.setText(title);
        mTvFail.setText(content);
        mImgTriangle.setSelected(true);
        mLayoutFail.setVisibility(View.VISIBLE);
        mTvIgnore.setVisibility(View.GONE);
    }


    @Override
    public void showCarpoolOrder(CarpoolOrderVO carpoolOrderVO, LatLng driverLatLng) {
        // typeModule 5 shows the parcel tags, photos and commodity icon and hides the seat count;
        // any other value shows the seat count and hides the icon.
        if (carpoolOrderVO.typeModule == 5) {
            mIvTitleIcon.setBackgroundResource(R.drawable.tag_icon_commodity);
            mIvTitleIcon.setVisibility(View.VISIBLE);
            mTvTagType.setText(carpoolOrderVO.getParcelTypeName());
            mTvTagType.setVisibility(View.VISIBLE);
            mTvTagWeight.setText(carpoolOrderVO.getParcelWeightName());
            mTvTagWeight.setVisibility(View.VISIBLE);
            // With a positive raise price the volume tag shows the weight name followed by +price
            // in a second colour; otherwise it shows the volume name.
            if (carpoolOrderVO.getParcelRaisePrice() > 0) {
                SpannableWrap.setText(carpoolOrderVO.getParcelWeightName())
                        .textColor(getResources().getColor(R.color.order_popup_text)).append("+" + carpoolOrderVO.getParcelRaisePrice())
                        .textColor(getResources().getColor(R.color.order_popup_end)).into(mTvTagVolume);
            } else {
                mTvTagVolume.setText(carpoolOrderVO.getParcelVolumeName());
            }
            mTvTagVolume.setVisibility(View.VISIBLE);

            GlideUtils.getInstance().with2(this).loadUrl(carpoolOrderVO.getParcelPhoto()).into(mIvGoodsSmall);//通过GLide加载图片
            mIvGoodsSmall.setVisibility(View.VISIBLE);

            // The large photo loads now but stays hidden until the small one is tapped.
            GlideUtils.getInstance().with2(this).loadUrl(carpoolOrderVO.getParcelPhoto()).into(mIvGoodsLarge);//通过GLide加载图片

            mTvSeatNum.setVisibility(View.GONE);
        } else {
            mTvSeatNum.setText(carpoolOrderVO.getSetNum());
            mTvSeatNum.setVisibility(View.VISIBLE);
            mIvTitleIcon.setVisibility(View.GONE);
        }
        // Runs after the module branch, so its result decides the icon. For typeJoin 1, 2 or 4,
        // orderDemand 1 picks the plain tag and any other value picks the airport variant; other
        // typeJoin values hide the icon even for parcels.
        switch (carpoolOrderVO.typeJoin) {
            case 1:
                mIvTitleIcon.setBackgroundResource(carpoolOrderVO.orderDemand == 1 ? R.drawable.tag_carpool : R.drawable.tag_airport_carpool);
                mIvTitleIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIvTitleIcon.setBackgroundResource(carpoolOrderVO.orderDemand == 1 ? R.drawable.tag_chartered : R.drawable.tag_airport_chartered);
                mIvTitleIcon.setVisibility(View.VISIBLE);
                break;
            case 4:
                mIvTitleIcon.setBackgroundResource(carpoolOrderVO.orderDemand == 1 ? R.drawable.tag_towpeople : R.drawable.tag_airport_towpeople);
                mIvTitleIcon.setVisibility(View.VISIBLE);
                break;
            default:
                mIvTitleIcon.setVisibility(View.GONE);
                break;
        }


        // Stored first because the location click reads carpoolOrder later.
        this.carpoolOrder = carpoolOrderVO;
        LatLng originLatLng = carpoolOrder.getOriginLatLng();
        LatLng destLatLng = carpoolOrder.getDestLatLng();
        this.driverLatLng = driverLatLng;
        mTvStart.setText(carpoolOrderVO.originAddress);
        mTvStartDetail.setText(carpoolOrderVO.originDetailAddress);
        if (carpoolOrder.isOriginSpecialZone()) {
            //起点在专车区域,显示起始位置专车标志
            tvStartPoint.setVisibility(View.GONE);
            tvStartSpecial.setVisibility(View.VISIBLE);
        } else {
            tvStartPoint.setVisibility(View.VISIBLE);
            tvStartSpecial.setVisibility(View.GONE);
        }
        // If typeTrip or typeTime is null, the end address, route, title and extras keep whatever
        // the layout or an earlier call left.
        if (carpoolOrderVO.typeTrip != null && carpoolOrderVO.typeTime != null) {
            // Rent trips hide the destination and route from the driver to the pickup; other trips
            // show the destination and route from origin to destination.
            if (TypeTripNew.isRent(carpoolOrderVO.typeTrip)) {
                mTvEnd.setVisibility(View.GONE);
                mTvEndDetail.setVisibility(View.GONE);
                mTvMile.setVisibility(View.GONE);
                EventBus.getDefault().post(new MapEvent(3, this.driverLatLng, originLatLng, carpoolOrderVO.typeTime, AppConfig.getMode()));
            } else {
                mTvEnd.setVisibility(View.VISIBLE);
                mTvEndDetail.setVisibility(View.VISIBLE);
                if (carpoolOrder.isDestSpecialZone()) {
                    //终点在专车区域,显示结束位置专车标志
                    tvEndPoint.setVisibility(View.GONE);
                    tvEndSpecial.setVisibility(View.VISIBLE);
                } else {
                    tvEndPoint.setVisibility(View.VISIBLE);
                    tvEndSpecial.setVisibility(View.GONE);
                }
                mTvEnd.setText(carpoolOrderVO.destAddress);
                mTvEndDetail.setText(carpoolOrderVO.destDetailAddress);
                // Mileage hides when typeTime is 1 or planTrip parses to zero; for example,
                // typeTime 2 with planTrip 12.5 shows the estimated-mileage text with 12.5.
                if (carpoolOrderVO.typeTime == 1 || Double.parseDouble(carpoolOrderVO.planTrip) == 0) {//实时单or预约单里程为0,都不显示
                    mTvMile.setVisibility(View.GONE);
                } else {
                    mTvMile.setVisibility(View.VISIBLE);
                    mTvMile.setText(getString(R.string.estimated_mileage, carpoolOrderVO.planTrip));
                }
                EventBus.getDefault().post(new MapEvent(3, originLatLng, destLatLng, carpoolOrderVO.typeTime, AppConfig.getMode()));
            }

            // Only when typeTrip and typeTime are both 1 does the title come from report split on
            // #. A report of A alone shows A, and A#3.2 fills the realtime template with 3.2.
            // Every other combination shows the trip type and the relative departure time.
            if (carpoolOrder.typeTrip.intValue() == 1 && carpoolOrder.typeTime.intValue() == 1) {
                String[] split = carpoolOrder.report.split("#");
                if (split.length <= 1) {
                    mTvTitle.setText(split[0]);
                } else {
                    String distance = split[1];
                    mTvTitle.setText(String.format(getContext().getString(R.string.order_popup_title_realtime), distance));
                }
            } else {
                String time = DateUtil.formatRelativeDayAndTime(carpoolOrder.deparTime);
                String tripType = getString(R.string.tag_appintment);
                // typeTrip 2 or 3 uses the rent tag unless the order has a title, 4 and 5 use the
                // airport tags, and others keep the appointment tag. For example, typeTrip 4 gives
                // the drop-off tag, a bar, then the formatted time.
                if (carpoolOrder.typeTrip == 2 || carpoolOrder.typeTrip == 3) {
                    tripType = getString(R.string.tag_rent);
                    if (!TextUtils.isEmpty(carpoolOrder.title)) {
                        tripType = carpoolOrder.title;
                    }
                } else if (carpoolOrder.typeTrip == 4) {
                    tripType = getString(R.string.tag_airport_drop_off);
                } else if (carpoolOrder.typeTrip == 5) {
                    tripType = getString(R.string.tag_airport_pickup);
                }

                mTvTitle.setText(String.format("%s | %s", tripType, time));
            }

            bindCarpoolExtras(carpoolOrderVO);
        }
    }

    @Override
    public void showOrder(OrderVO vo, LatLng driverLatLng) {
        // Unlike showCarpoolOrder, this path never touches the special-zone markers, the title
        // icon or the seat count.
        order = vo;
        LatLng originLatLng = order.getOriginLatLng();
        LatLng destLatLng = order.getDestLatLng();
        this.driverLatLng = driverLatLng;

        mTvStart.setText(vo.originAddress);
        mTvStartDetail.setText(vo.originDetailAddress);

        if (vo.typeTrip != null && vo.typeTime != null) {
            // Rent trips also hide the end point marker here, because the route runs from the
            // driver to the pickup.
            if (TypeTripNew.isRent(order.typeTrip)) {//司机当前位置->起始点
                mTvEnd.setVisibility(View.GONE);
                tvEndPoint.setVisibility(View.GONE);
                mTvEndDetail.setVisibility(View.GONE);

                mTvMile.setVisibility(View.GONE);

                EventBus.getDefault().post(new MapEvent(3,
                        this.driverLatLng, originLatLng, order.typeTime, AppConfig.getMode()));
            } else {
                mTvEnd.setVisibility(View.VISIBLE);
                tvEndPoint.setVisibility(View.VISIBLE);
                mTvEndDetail.setVisibility(View.VISIBLE);

                mTvEnd.setText(vo.destAddress);
                mTvEndDetail.setText(vo.destDetailAddress);

                if (order.typeTime == 1 || Double.parseDouble(order.planTrip) == 0) {//实时单or预约单里程为0,都不显示
                    mTvMile.setVisibility(View.GONE);
                } else {
                    mTvMile.setVisibility(View.VISIBLE);
                    mTvMile.setText(getString(R.string.estimated_mileage, vo.planTrip));
                }
                EventBus.getDefault().post(new MapEvent(3,
                        originLatLng, destLatLng, order.typeTime, AppConfig.getMode()));
            }

            // Here typeTime alone decides whether the report-based title is used, whatever the
            // typeTrip.
            if (order.typeTime == 1) {
                String[] split = order.report.split("#");
                if (split.length <= 1) {
                    mTvTitle.setText(split[0]);
                } else {
                    String distance = split[1];
                    mTvTitle.setText(String.format(getString(R.string.order_popup_title_realtime), distance));
                }
            } else {
                String time = DateUtil.formatRelativeDayAndTime(vo.deparTime);
                String tripType = getString(R.string.tag_appintment);
                // Same tag choice as the carpool title: 2 or 3 rent or the order's own title, 4
                // drop-off, 5 pickup, otherwise appointment.
                if (order.typeTrip == 2 || order.typeTrip == 3) {
                    tripType = getString(R.string.tag_rent);
                    if (!TextUtils.isEmpty(order.title)) {
                        tripType = order.title;
                    }
                } else if (order.typeTrip == 4) {
                    tripType = getString(R.string.tag_airport_drop_off);
                } else if (order.typeTrip == 5) {
                    tripType = getString(R.string.tag_airport_pickup);
                }

                mTvTitle.setText(String.format("%s | %s", tripType, time));
            }

            bindOrderExtras(vo);
        }
    }

    private void bindCarpoolExtras(CarpoolOrderVO vo) {

        // An empty tip hides the whole extras row; otherwise the service-price string is filled
        // with it.
        String price = vo.getStrTip();
        if (TextUtils.isEmpty(price)) {
            mLayoutMore.setVisibility(View.GONE);
        } else {
            mLayoutMore.setVisibility(View.VISIBLE);
            mTvTagPrice.setText(getString(R.string.order_popup_service_price, price));
        }

        // The remark line shows only when a remark is present.
        if (TextUtils.isEmpty(vo.remark)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(vo.remark);
        }
    }

    /**
     * 显示距离,超过1000米以公里显示
     */
    @Override
    public void showDistance(double distance) {
        // The km string is used only above 1000; for example, 1534.567 becomes 1.534567 and shows
        // as 1.53 km, and exactly 1000 stays in metres as 1000.00.
        int resId;
        if (distance > 1000) {
            distance = distance / 1000;
            resId = R.string.order_popup_title_realtime_km;
        } else {
            resId = R.string.order_popup_title_realtime_m;
        }

        // Building from Double.toString rounds the printed decimal, so 2.675 becomes 2.68, not the
        // 2.67 that new BigDecimal(double) would give. 999.995 metres rounds up to 1000.00 and
        // still uses the metre string.
        BigDecimal rounded = new BigDecimal(Double.toString(distance)).setScale(2, RoundingMode.HALF_UP);

        mTvTitle.setText(getString(resId, rounded));
    }

    /**
     * Same rules as bindCarpoolExtras, applied to a regular order's tip and remark.
     */
    private void bindOrderExtras(OrderVO vo) {
        String price = vo.getStrTip();
        if (TextUtils.isEmpty(price)) {
            mLayoutMore.setVisibility(View.GONE);
        } else {
            mLayoutMore.setVisibility(View.VISIBLE);
            mTvTagPrice.setText(getString(R.string.order_popup_service_price, price));
        }

        if (TextUtils.isEmpty(vo.remark)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(vo.remark);
        }
    }


}
