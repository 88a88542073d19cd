/*
 * Shows the current stage of an ongoing order and lets the driver advance it with a slider. In
 * onAttach the fragment builds its Dagger graph, hands the order uuid to the injected presenter
 * and starts loading. The presenter then calls back through the contract methods, mainly
 * showOrderInfo, which switches on the order's subStatus to set up the views and post MapEvent
 * codes on the default EventBus. The presenter is subscribed in onResume, unsubscribed in onPause
 * and destroyed in onDestroyView. onStop warns the driver with speech and a notification when the
 * app goes to the background.
 */
package com.syrelio.driver.module.order.ongoing;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.ongoing.dagger.DaggerOrderOngoingComponent;
import com.syrelio.driver.module.order.ongoing.dagger.OrderOngoingModule;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.util.ScreenUtil;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.DotView;
import com.syrelio.driver.widget.ImageSelector;
import com.syrelio.driver.widget.SlideView;
import com.syrelio.driver.widget.dialog.PrivateNumberDialog;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.utils.SpannableWrap;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.dialog.CustomizeDialog;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: OrderOngoingFragment
 * @Description: 进行中
 */
public class OrderOngoingFragment extends BaseFragment implements OrderOngoingContract.View {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.ll_side_menu)
    LinearLayout mLlSideMenu;
    @BindView(R.id.ongoing_ll_ongoing_info)
    LinearLayout mLlOnGoingInfo;
    @BindView(R.id.ongoing_ll_address)
    LinearLayout mLlOnGoingAddress;
    @BindView(R.id.ongoing_dot_view)
    DotView mOnGoingDotView;
    @BindView(R.id.ongoing_ll_contact)
    LinearLayout mLlOnGoingContact;
    @BindView(R.id.ongoing_sel_car_type)
    ImageSelector mSelOnGoingCarType;
    @BindView(R.id.ongoing_ll_car_type)
    LinearLayout mLlOnGoingCarType;
    @BindView(R.id.ongoing_sel_is_traffic)
    ImageSelector mSelOnGoingIsTraffic;
    @BindView(R.id.ongoing_ll_is_traffic)
    LinearLayout mLlOnGoingIsTraffic;
    @BindView(R.id.ongoing_tv_ongoing_info)
    TextView mTvOnGoingInfo;
    @BindView(R.id.ongoing_slide_view)
    SlideView mSlOnGoingSlideView;
    @BindView(R.id.ongoing_tv_address)
    TextView mTvOnGoingAddress;
    @BindView(R.id.ongoing_tv_call_pax)
    TextView mTvOnGoingCallPax;
    @Inject
    OrderOngoingPresenter presenter;
    /**
     * Read from the arguments in onAttach, and used again when an unhandled status sends the
     * driver to the order detail.
     */
    private String orderUuid;
    /**
     * Gates showRemainingInfo; the 220 stage clears it and the 300 stage sets it again.
     */
    private boolean remainingInfoVisible = true;
    /**
     * Gates setPrice; only the subStatus 300 branch sets it to true, and the 220 branch clears it.
     */
    private boolean priceVisible = false;
    /**
     * Starting states of the two toggles; onCreateView copies them onto the selectors and onClick
     * flips them.
     */
    private boolean isTrafficOn = true;
    private boolean isCarTypeOn = false;
    /**
     * Target point chosen by showOrderInfo and posted with event code 105.
     */
    private LatLng currentLatLng;
    private CustomizeDialog messageDialog;
    private CustomizeDialog serviceDialog;
    /**
     * Cleared whenever subStatus changes; when non-null, its LatLng replaces the stage's own
     * target in showOrderInfo.
     */
    private AddressVO address;
    /**
     * The last subStatus shown. It starts at 0, which matches none of the handled stages, so the
     * first order always counts as a change.
     */
    private int subStatus;


    /**
     * Stores the uuid under ORDER_UUID, the key that onAttach reads back.
     */
    public static OrderOngoingFragment newInstance(String orderUuid) {
        OrderOngoingFragment fragment = new OrderOngoingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no phone tail, only the plain waiting text is shown. Otherwise the tail is inserted
     * between the two text parts in the trip_end colour.
     */
    private void showWaitingPassenger(String passengerPhone) {
        if(TextUtils.isEmpty(passengerPhone)){
            mTvOnGoingInfo.setText("等待乘客");
        }else {
            SpannableWrap.setText("等待乘客 尾号")
                    .append(passengerPhone)
                    .textColor(getContext().getResources().getColor(R.color.trip_end))
                    .append("上车")
                    .into(mTvOnGoingInfo);
        }
    }

    private void onSlideConfirmed() {
        presenter.confirmStatusChange();
    }

    private void onPrivacyCallConfirmed(Dialog dialog) {
        presenter.callPassenger();
    }

    private void onHeadRightClick(View view) {
        showServiceDialog();
    }

    /**
     * Any visible message dialog is dismissed before the field is replaced, so at most one stays
     * open through this field. Confirming it finishes the host activity.
     */
    @Override
    public void showMessageDialog(String content) {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismissDialog();
        }
        messageDialog = new CustomizeDialog(getContext())
                .builder()
                .setContentText(content)
                .setPositiveButton("确定", this::onErrorDialogConfirmed)
                .showDialog();
    }

    private void onPushConfirmed(CustomizeDialog dialog) {
        dialog.dismissDialog();
        getActivity().finish();
    }

    private void onErrorDialogConfirmed(CustomizeDialog dialog) {
        dialog.dismissDialog();
        getActivity().finish();
    }

    /**
     * The presenter hands over the wait fare while waiting and the realtime fare on the trip; the
     * amount is drawn on the slide bar.
     */
    @Override
    public void showFare(double fare) {
        // The double is concatenated as is, so 12.5 shows as 12.5元 and 12 shows as 12.0元.
        mSlOnGoingSlideView.setPrice(fare + "元");
    }

    /**
     * Shares messageDialog with showMessageDialog, so a push replaces an open error dialog. The
     * title and text come from content.data.
     */
    @Override
    public void showPushMessage(SocketPushContent content) {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismissDialog();
        }
        messageDialog = new CustomizeDialog(getContext())
                .builder()
                .setTitleText(content.data.title)
                .setContentText(content.data.content)
                .setPositiveButton("确定", this::onPushConfirmed)
                .showDialog();
    }

    @Override
    public void updateDuration(double duration) {
    }

    /**
     * Unlike showFare, this drops the price until the subStatus 300 stage sets priceVisible.
     */
    @Override
    public void setPrice(double price) {
        if (priceVisible) {
            mSlOnGoingSlideView.setPrice(price + "元");
        }
    }

    @Override
    public void navigateToOrderDetail(String orderUuid) {
        // Opens the detail with the refresh flag set, then finishes the host activity so the
        // ongoing screen is left behind.
        OrderDetailActivity.startWithUuidAndRefresh(getContext(), orderUuid,true);
        getActivity().finish();
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void resetSlider() {
        mSlOnGoingSlideView.reset();
    }

    @Override
    public void showOrderInfo(OrderVO order) {
        String title = "";
        String contactName = "联系乘客";
        LatLng destinationLatLon ;
        String slideContent = "";
        String passengerPhoneEnd = "";
        // Without a subStatus no stage can be chosen, so only a message is shown and the views and
        // state stay as they were.
        if(order.subStatus==null){
            showMessage("订单状态异常");
            return ;
        }
        // The actual passenger mobile is preferred when present, with the passenger phone tail as
        // the fallback. An empty tail then falls back to the contact label in each branch.
        if(!TextUtils.isEmpty(order.actualPasMob)){
            passengerPhoneEnd = order.getActualPasMobEnd();
        }else {
            passengerPhoneEnd = order.getPassengerPhoneEnd();
        }
        // Each handled stage sets the visible address, its colour, the slider text and the point
        // to steer to. Stages 210 and 220 target the origin, and stage 300 targets the
        // destination.
        switch (order.subStatus) {
            case 210://去接乘客
                mHeadView.setVisibility(View.GONE);
                mLlSideMenu.setVisibility(View.VISIBLE);
                mTvOnGoingCallPax.setText(TextUtils.isEmpty(passengerPhoneEnd) ? contactName : "尾号" + passengerPhoneEnd);
                mTvOnGoingAddress.setText(order.originAddress);
                mTvOnGoingAddress.setTextColor(getResources().getColor(R.color.trip_start));
                mOnGoingDotView.setDotColor(getResources().getColor(R.color.trip_start));
                destinationLatLon = order.getOriginLatLng();
                slideContent = "到达上车地点";
                break;
            // While waiting at pickup, the head view with its title replaces the side menu,
            // remaining info and price are hidden, and the address already shows the destination.
            case 220://到达上车地点
                remainingInfoVisible = false;
                priceVisible = false;
                mLlSideMenu.setVisibility(View.GONE);
                mHeadView.setVisibility(View.VISIBLE);
                mTvOnGoingCallPax.setText(TextUtils.isEmpty(passengerPhoneEnd) ? contactName : "尾号" + passengerPhoneEnd);
                mTvOnGoingAddress.setText(order.destAddress);
                mTvOnGoingAddress.setTextColor(getResources().getColor(R.color.trip_end));
                mOnGoingDotView.setDotColor(getResources().getColor(R.color.trip_end));
                title = "等待中";
                slideContent = "乘客已上车";
                destinationLatLon = order.getOriginLatLng();
                showWaitingPassenger(passengerPhoneEnd);

                // These are the only map events posted for stage 220, because the block after the
                // switch posts nothing for this stage.
                EventBus.getDefault().post(new MapEvent(7, order.getOriginLatLng()));
                EventBus.getDefault().post(new MapEvent(109));
                EventBus.getDefault().post(new MapEvent(2004, true));
                break;
            // The trip stage turns remaining info and price back on, and posts code 2004 with
            // false, the same code the car-type toggle posts.
            case 300://服务中
                mHeadView.setVisibility(View.GONE);
                remainingInfoVisible = true;
                priceVisible = true;
                mLlSideMenu.setVisibility(View.VISIBLE);
                mTvOnGoingCallPax.setText(TextUtils.isEmpty(passengerPhoneEnd) ? contactName : "尾号" + passengerPhoneEnd);
                mTvOnGoingAddress.setText(order.destAddress);
                mTvOnGoingAddress.setTextColor(getResources().getColor(R.color.trip_end));
                mOnGoingDotView.setDotColor(getResources().getColor(R.color.trip_end));
                slideContent = "到达目的地";
                destinationLatLon = order.getDestLatLng();
                EventBus.getDefault().post(new MapEvent(2004, false));
                break;
            // Any other subStatus opens the order detail using the uuid from the arguments, and
            // returns before the state below is touched.
            default:
                OrderDetailActivity.startWithUuid(getActivity(),orderUuid);
                getActivity().finish();
                return;
        }
        // A new stage drops any stored address so that the stage's own target is used; repeating
        // the same stage keeps the address.
        if(subStatus != order.subStatus){
            address = null;
        }
        subStatus = order.subStatus;
        // For example, at 210 with no stored address the origin becomes the target and is posted
        // with code 105 below.
        currentLatLng = address!=null?address.getLatLng():destinationLatLon;
        mHeadView.setTitle(title);
        mSlOnGoingSlideView.setContent(slideContent);
        mSlOnGoingSlideView.reset();

        // typeTime 3 and 4 are handled separately. At 210 they post the same three events as other
        // types. At 300 they post only code 108 with the current position and overwrite the
        // address and info texts.
        if (order.typeTime == 3 || order.typeTime == 4) {
            if (order.subStatus==210) {
                EventBus.getDefault().post(new MapEvent(106, presenter.getCurrentLatLng(), order.getOriginLatLng()));
                EventBus.getDefault().post(new MapEvent(105, currentLatLng));
                EventBus.getDefault().post(new MapEvent(7,order.getOriginLatLng()));
            }else if (order.subStatus==300) {
                EventBus.getDefault().post(new MapEvent(108,presenter.getCurrentLatLng()));
                mTvOnGoingAddress.setText("正在巡航中");
                mTvOnGoingInfo.setText("");
            }
        } else {
            if (order.subStatus==210) {
                EventBus.getDefault().post(new MapEvent(106, presenter.getCurrentLatLng(), order.getOriginLatLng()));
                EventBus.getDefault().post(new MapEvent(105, currentLatLng));
                EventBus.getDefault().post(new MapEvent(7,order.getOriginLatLng()));
            } else if (order.subStatus==220) {
                // Stage 220 already posted its map events inside the switch.
                return;
            } else {
                EventBus.getDefault().post(new MapEvent(106, presenter.getCurrentLatLng(), order.getDestLatLng()));
                EventBus.getDefault().post(new MapEvent(105, currentLatLng));
                EventBus.getDefault().post(new MapEvent(8,order.getDestLatLng()));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to come first because the next lines use the presenter, and the uuid is
        // set before initData so that loading runs with it in place.
        DaggerOrderOngoingComponent.builder()
                .appComponent(getAppComponent())
                .module(new OrderOngoingModule(this))
                .build().inject(this);
        orderUuid = getArguments().getString("ORDER_UUID");
        presenter.setOrderUuid(orderUuid);
        presenter.initData();
    }

    @OnClick({R.id.ongoing_tv_call_pax, R.id.ongoing_ll_contact, R.id.ongoing_ll_car_type, R.id.ongoing_ll_is_traffic})
    public void onClick(View view) {
        MapEvent event = null;
        switch (view.getId()) {
            case R.id.ongoing_tv_call_pax:
                // The private number dialog is marked as shown as soon as it opens, before the
                // driver confirms; confirming calls the passenger through the presenter. When
                // private numbers can't be used, the call starts at once.
                if (presenter.canUsePrivateNumber()) {
                    new PrivateNumberDialog(getContext())
                            .build()
                            .setConfirmListener(this::onPrivacyCallConfirmed)
                            .show();
                    presenter.markPrivateNumberShown();
                } else {
                    presenter.callPassenger();
                }
                break;
            case R.id.ongoing_ll_contact:
                showServiceDialog();
                break;
            // Each toggle flips its flag, updates its selector and posts the new value, which
            // keeps the selector and the posted event in step with the field.
            case R.id.ongoing_ll_car_type:
                isCarTypeOn = !isCarTypeOn;
                mSelOnGoingCarType.setSelected(isCarTypeOn);
                event = new MapEvent(2004, isCarTypeOn);
                EventBus.getDefault().post(event);
                break;
            case R.id.ongoing_ll_is_traffic:
                isTrafficOn = !isTrafficOn;
                mSelOnGoingIsTraffic.setSelected(isTrafficOn);
                event = new MapEvent(101,isTrafficOn);
                EventBus.getDefault().post(event);
                break;
        }
    }

    /**
     * A visible service dialog is replaced rather than stacked. The number shown and the number
     * dialled are each read from presenter.getServiceTel when needed.
     */
    private void showServiceDialog() {
        if (serviceDialog != null && serviceDialog.isShowing()) {
            serviceDialog.dismissDialog();
        }
        serviceDialog = new CustomizeDialog(getContext())
                .builder()
                .setTitleText("联系客服")
                .setContentText(presenter.getServiceTel())
                .setPositiveButton("确定", this::callServiceTel)
                .setNegativeButton("取消", CustomizeDialog::dismissDialog)
                .showDialog();
    }

    private void callServiceTel(CustomizeDialog dialog) {
        dialog.dismissDialog();
        PhoneUtils.callPhone(getContext(), presenter.getServiceTel());
    }

    /**
     * Copying the toggle flags onto the selectors keeps them correct when the view is recreated
     * while the fields survive. The head view's right text opens the same service dialog as the
     * contact row.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_ongoing, container, false);
        ButterKnife.bind(this, rootView);
        mSelOnGoingIsTraffic.setSelected(isTrafficOn);
        mSelOnGoingCarType.setSelected(isCarTypeOn);
        mSlOnGoingSlideView.setOnSlideListener(this::onSlideConfirmed);
        mHeadView.setLeftVisibility(false);
        mHeadView.getRightTextView().setOnClickListener(this::onHeadRightClick);
        return rootView;
    }

    /**
     * The presenter is torn down together with the view, and a SocketEvent with code 1001 is
     * posted on the default EventBus.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
        EventBus.getDefault().post(new SocketEvent(1001));

    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    /**
     * Each resume resubscribes the presenter, puts the slider back to its start, and starts the
     * socket service if a check by class name finds it not running.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        resetSlider();
        if(!ScreenUtil.isServiceRunning(getContext(),"com.syrelio.driver.socket.SocketService")){
            SocketService.start(getContext());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The warning is spoken and posted only when the app is in the background, not on every
        // stop.
        if(ScreenUtil.isBackground(getActivity())){
            SpeechUtil.speak(getActivity(),"您现在在服务中，进入后台超过5分钟可能会导致里程计价不准确，请及时回到应用");
            String title = "您现在在服务中，进入后台超过5分钟可能会导致里程计价不准确，请及时回到应用";
            String ticker = "进入应用";
            Intent intent = new Intent(getActivity(), OrderOngoingActivity.class);
            // FLAG_UPDATE_CURRENT updates an existing pending intent with request code 0, and
            // FLAG_IMMUTABLE is required for pending intents on recent Android releases.
            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager notificationManager =
                    (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(getActivity())
                    .setSmallIcon(R.mipmap.ic_launcher)//设置小图标
                    .setContentTitle(title)//设置通知标题
                    .setContentText(ticker)//设置通知内容
                    .setAutoCancel(true)  //点击通知后自动清除
                    .setContentIntent(pendingIntent);  //关联PendingIntent
            ScreenUtil.setBackgroundWarningChannel(notificationManager, builder);
            Notification notification = builder.build();
            // The fixed id 10002 makes a later warning replace the earlier notification instead of
            // adding another.
            notificationManager.notify(10002, notification);
        }
    }

    @Override
    public void showRemainingInfo(Integer distance, Integer time) {
        // Distance is divided by 1000 and formatted with at most two decimals, so 12340 gives
        // 12.34 and 5000 gives 5. Time goes through toMinutes, and a null value shows as 0.
        DecimalFormat df = new DecimalFormat("#.##");
        String distanceStr = "0";
        String timeStr = "0";
        if (distance != null) {
            distanceStr = df.format(1.0 * distance.intValue() / 1000);
        }
        if (time != null) {
            timeStr = toMinutes(time) + "";
        }
        // Both strings are formatted regardless, but the text is only written while
        // remainingInfoVisible is set.
        if (remainingInfoVisible) {
            SpannableWrap.setText("剩余").append(distanceStr)
                    .textColor(getContext().getResources().getColor(R.color.trip_end))
                    .append("公里，预计行驶")
                    .append(timeStr)
                    .textColor(getContext().getResources().getColor(R.color.trip_end))
                    .append("分钟")
                    .into(mTvOnGoingInfo);
        }
    }

    /**
     * Rounds seconds to whole minutes, with a remainder of 30 seconds or more rounding up. For
     * example, 89 gives 1 minute plus 29 seconds, so 1, while 90 gives 2.
     */
    private int toMinutes(int second) {
        int min = second / 60;
        int rest = second % 60;
        return rest < 30 ? min : min + 1;
    }
}
