/*
 * Shows one order on the driver side and turns the driver's taps into presenter calls or new
 * screens. OrderDetailPresenter is injected in onAttach and gets the order uuid in onCreateView.
 * It is subscribed in onResume and unsubscribed in onPause, and it reports back through the
 * OrderDetailContract.View methods. showOrderInfo maps mainStatus and subStatus to a status label,
 * the begin and continue buttons, up to four bottom buttons whose View tags hold action codes, and
 * map events posted on the EventBus. A tap on a bottom button reads its tag back and dispatches it
 * in onTagClick. The cash, fatal, push and socket dialogs share one messageDialog slot, so showing
 * one of them dismisses the one before.
 */
package com.syrelio.driver.module.order.detail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;
import com.syrelio.driver.module.order.detail.dagger.DaggerOrderDetailComponent;
import com.syrelio.driver.module.order.detail.dagger.OrderDetailModule;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.syrelio.driver.module.order.price.PriceInputActivity;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.dialog.PrivateNumberDialog;
import com.zenmevex.utils.GlideUtils;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.dialog.CustomizeDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 订单详情
 *
 * 定义tag编号：
 *      帮助中心：1
 *      投诉乘客：2
 *      取消订单: 3
 *      催促乘客: 4
 *      现金收款: 5
 */
public class OrderDetailFragment extends BaseFragment implements OrderDetailContract.View {

    /**
     * Set in onAttach through the Dagger component, before onCreateView first uses it.
     */
    @Inject
    OrderDetailPresenter presenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.divider1)
    View mDivider1;
    @BindView(R.id.tvTag1)
    TextView mTvTag1;
    @BindView(R.id.divider2)
    View mDivider2;
    @BindView(R.id.tvTag2)
    TextView mTvTag2;
    @BindView(R.id.divider3)
    View mDivider3;
    @BindView(R.id.tvTag3)
    TextView mTvTag3;
    @BindView(R.id.tvTag4)
    TextView mTvTag4;
    @BindView(R.id.tv_continue)
    TextView mTvContinue;
    @BindView(R.id.tv_begin)
    TextView mTvBegin;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.layout_detail)
    LinearLayout mLayoutDetail;

    /**
     * These are constant variables, which lets them act as case labels in setupTagButtons and
     * onTagClick as well as View tags; dropping final would stop the switches compiling.
     */
    private final int actionHelp = 1;
    private final int actionComplain = 2;
    private final int actionCancel = 3;
    private final int actionRemind = 4;
    private final int actionCash = 5;
    /**
     * Holds the one dialog of the cash, fatal, push and socket kinds; each of those methods
     * dismisses whatever it holds before storing a new one.
     */
    private CustomizeDialog messageDialog;
    private CustomizeDialog serviceDialog;
    /**
     * The last fare given to showPrice, kept as text; confirmCashReceived parses it, so it starts
     * at "0" rather than null.
     */
    private String price = "0";
    /**
     * Written by showPayInfo for modes 1 to 4 and read only by confirmCashReceived; it is separate
     * from presenter.isPayChannelOn, which setupTagButtons uses.
     */
    private boolean payChannelOn = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // #1 加载整体布局
        rootView = inflater.inflate(R.layout.fragment_order_detail, container, false);
        // Binding must come before clearTagData and any other view access, because the @BindView
        // fields are null until then.
        ButterKnife.bind(this, rootView);

        // #2 訂單tag相关处理
        clearTagData();

        presenter.register();
        // getArguments() is only filled when newInstance built the fragment; the uuid is set here,
        // before the first onResume calls subscribe.
        presenter.setOrderUuid(getArguments().getString("ORDER_UUID"));
        // With REFRESH true the presenter is asked to reload on the next resume instead of relying
        // on a load at subscribe time.
        if (getArguments().getBoolean("REFRESH", false)) {
            presenter.reloadOnNextResume();
        }

        // Paired with unregisterNetworkReceiver in onDestroyView, so the receiver lives as long as
        // this view.
        registerNetworkReceiver();

        mHeadView.getRightTextView().setOnClickListener(this::onHeadRightClick);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases what presenter.register set up in onCreateView, so a recreated view registers
        // afresh.
        presenter.onDestroy();
        unregisterNetworkReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with subscribe in onResume, so presenter callbacks only arrive while the fragment
        // is in the foreground.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onCashReceived() {
        // Posts a SocketEvent with code 106 and payload 3 on the EventBus, then reloads the detail
        // with the true flag so the new status is drawn.
        EventBus.getDefault().post(new SocketEvent(106, Integer.valueOf(3)));

        presenter.loadOrderDetail(true);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        // Injection is done in onAttach because Android calls it before onCreateView, which needs
        // the presenter.
        super.onAttach(context);
        // 注入
        DaggerOrderDetailComponent.builder().setAppComponent(getAppComponent())
                .setOrderDetailModule(new OrderDetailModule(this)).build().inject(this);
    }

    /**
     * 订单状态主题显示区域
     */
    @Override
    public void showOrderInfo(OrderVO order) {
        // #0 乘客头像加载
        PassengerVO passenger = order.passenger;
        // The avatar is only replaced when a non-empty face url exists; otherwise the view keeps
        // whatever it showed before.
        if (passenger != null && !TextUtils.isEmpty(passenger.face)) {
            GlideUtils.getInstance().with(getContext()).loadUrl(order.passenger.face).into(mIvAvatar);
        }

        // #1 第一步：加载订单类型
        int strResId = OrderSummaryVO.tripType(order.typeTrip, order.typeTime);
        // tripType returns 0 when it has no label for this typeTrip and typeTime pair, and the
        // type chip is then hidden.
        if (strResId == 0) {
            mTvType.setVisibility(View.GONE);
        } else {
            mTvType.setText(strResId);
            mTvType.setVisibility(View.VISIBLE);
        }

        // #2 第二步：加载文本信息(乘客手机、运价时间、起始点、结束点)
        mTvInfo.setText(TextUtils.isEmpty(order.actualPasMob) ? (TextUtils.isEmpty(order.getPassengerPhoneEnd()) ? "" : "尾号" + order.getPassengerPhoneEnd()) :
                (TextUtils.isEmpty(order.getActualPasMobEnd()) ? "" : "尾号" + order.getActualPasMobEnd()));
        // mTvInfo, set just above, shows "尾号" plus the actual passenger's tail when actualPasMob
        // is non-empty, otherwise the booking passenger's tail, otherwise nothing.
        mTvTime.setText(order.getStrDepartTime());
        mTvStart.setText(order.originAddress);
        mTvEnd.setText(order.destAddress);

        // 航班
        if (TextUtils.isEmpty(order.flightNumber)) {
            mTvMore.setVisibility(View.GONE);
        } else {
            mTvMore.setVisibility(View.VISIBLE);
            mTvMore.setText(order.flightNumber);
        }

        // By here the avatar, type, phone tail, time, addresses and flight are already drawn, and
        // the early return leaves buttons, price and map as before; the check also stops the
        // Integer switches below from unboxing null.
        if (order.mainStatus == null || order.subStatus == null) {
            showMessage("订单状态异常");
            return;
        }

        // #3 第三步：加载状态(未开始、进行中、未支付、已支付、已取消)
        String strStatus = "";
        boolean selectedStatus = false;         // 是否选中状态
        // Each branch of the nested switch assigns tagType and both visibilities, which Java's
        // definite-assignment rule needs for the uses after it.
        int tagType;
        boolean addInput = false;                // 金额计算
        boolean addCheck = false;                // 金额校验
        int beginVisible, continueVisible;          // "继续行程"/"开始行程"
        // For example, mainStatus 2 with subStatus 220 falls to the inner switch: the cancel
        // button set, the continue button visible and the status "进行中".
        switch (order.mainStatus) {
            case 3:
                tagType = actionRemind;
                continueVisible = View.GONE;
                beginVisible = View.GONE;
                selectedStatus = true;
                strStatus = "未支付";
                break;
            case 4:
                tagType = actionComplain;
                continueVisible = View.GONE;
                beginVisible = View.GONE;
                strStatus = "已支付";
                break;
            case 5:
                tagType = actionComplain;
                continueVisible = View.GONE;
                beginVisible = View.GONE;
                // Posted on every render of a cancelled order, including reloads.
                EventBus.getDefault().post(new OrderEvent(2008));
                strStatus = "已取消";
                break;
            default:
                // Reached only when mainStatus is not 3, 4 or 5.
                switch (order.subStatus) {
                    case 200:
                        tagType = actionComplain;
                        selectedStatus = true;
                        beginVisible = View.VISIBLE;
                        continueVisible = View.GONE;
                        strStatus = "未开始";
                        break;
                    case 210:
                    case 300:
                        tagType = actionComplain;
                        continueVisible = View.VISIBLE;
                        beginVisible = View.GONE;
                        strStatus = "进行中";
                        selectedStatus = true;
                        break;
                    case 220:
                        tagType = actionCancel;
                        continueVisible = View.VISIBLE;
                        beginVisible = View.GONE;
                        strStatus = "进行中";
                        selectedStatus = true;
                        break;
                    case 400:
                        // Only subStatus 400 can set addInput or addCheck; every other branch
                        // leaves both false.
                        addInput = AppConfig.isNormalMode();
                        // 预约和包车情景需要进行金额校验
                        if (AppConfig.isAppointmentMode() || AppConfig.isRentalMode()) {
                            addCheck = true;
                        }
                        tagType = actionRemind;
                        beginVisible = View.GONE;
                        continueVisible = View.GONE;
                        strStatus = "未支付";
                        selectedStatus = true;
                        break;
                    default:
                        // An unknown subStatus keeps strStatus empty and unselected, so the status
                        // view shows blank text.
                        tagType = actionComplain;
                        continueVisible = View.GONE;
                        beginVisible = View.GONE;
                        break;
                }
                break;
        }

        // This is the only call to setupTagButtons and it passes isComplete true, so all the
        // buttons of the chosen set are shown.
        setupTagButtons(tagType, order, true);

        mTvStatus.setText(strStatus);
        mTvStatus.setSelected(selectedStatus);
        mTvContinue.setVisibility(continueVisible);
        mTvBegin.setVisibility(beginVisible);
        // The begin label is reset on each render so it does not keep text set elsewhere.
        mTvBegin.setText(R.string.order_begin);

        // #4 无金额、或订单取消且金额为0的情况下隐藏金额
        if (order.totalFare == null || (order.mainStatus == 5 && Double.parseDouble(order.totalFare) == 0)) {
            // The || evaluates the parse only for cancelled orders: mainStatus 5 with "0.00" hides
            // the price, while mainStatus 4 with "0" shows "0元"; a non-numeric fare on a cancelled
            // order makes parseDouble throw NumberFormatException.
            mLlPrice.setVisibility(View.GONE);
        } else {
            // showPrice also stores the fare in price for a later cash confirmation.
            showPrice(order.totalFare);
        }

        // #5 addInput：订单完成状态下需手工输入金额界面；addCheck：预约和包车订单需要进行金额校验
        if (addInput && order.subStatus == 400) {
            // 直接进入金额界面
            PriceInputActivity.start(getContext(), presenter.getOrderUuid(), presenter.getPassenger());
        }
        // Runs on each call that reaches this point, so each reload of a subStatus 400 order in
        // these modes opens the page again.
        if (addCheck) {
            PriceCheckActivity.start(getContext(), presenter.getOrderUuid(), presenter.getPassenger());
        }

        // #6 地图处理部分:添加起始点和结束点的标记，根据不同的状态处理
        if (order.typeTime == 3 || order.typeTime == 4) {
            // Pre-booked orders (typeTime 3 or 4) that are paid or unpaid get event 9 with both
            // points and the current detail-panel height; others get event 6 with only the origin.
            if (order.mainStatus == 4 || order.mainStatus == 3) {
                EventBus.getDefault().post(new MapEvent(9,
                        order.getOriginLatLng(), order.getDestLatLng(), mLayoutDetail.getHeight()));
            } else {
                EventBus.getDefault().post(new MapEvent(6, order.getOriginLatLng()));
            }
        } else {
            if (order.mainStatus == 3 || order.mainStatus == 4) {
                // Paid or unpaid orders of other types draw the recorded trace points instead of
                // the two endpoints.
                EventBus.getDefault().post(new MapEvent(10, order.getTracePoints()));
            } else {
                EventBus.getDefault().post(new MapEvent(3, order.getOriginLatLng(), order.getDestLatLng(),
                        Integer.valueOf(2), Integer.valueOf(AppConfig.getMode())));
                // getHeight is 0 until the layout has been measured, so the padding height is read
                // 200 ms later on the main thread's Handler rather than right away.
                new Handler().postDelayed(() -> {
                    updateMapPadding();                         // 解决详情view的遮挡问题
                }, 200);
            }
        }
    }

    private void updateMapPadding() {
        // Sends event 5 with 0 and the detail panel's height so the map can allow for the panel
        // covering it.
        EventBus.getDefault().post(new MapEvent(5, 0, mLayoutDetail.getHeight()));
    }

    /**
     * 支付信息相关显示:
     */
    @Override
    public void showPayInfo(ConfigValueEntity.DriverPayBean driverPayChannels) {
        ConfigValueEntity.DriverPayBean.Channel channel;
        // Modes 1 to 4 pick the taxi, special, join and express channels; any other mode keeps
        // payChannelOn as it was, false at first. A null driverPayChannels or channel throws
        // NullPointerException.
        switch (AppConfig.getMode()) {
            case 1:
                channel = driverPayChannels.getTaxi();
                payChannelOn = channel.isOn();
                break;
            case 2:
                channel = driverPayChannels.getSpecial();
                payChannelOn = channel.isOn();
                break;
            case 3:
                channel = driverPayChannels.getJoin();
                payChannelOn = channel.isOn();
                break;
            case 4:
                channel = driverPayChannels.getExpress();
                payChannelOn = channel.isOn();
                break;
            default:
                break;
        }

        // The confirmation dialog is shown in every mode, once payChannelOn is updated.
        showCashConfirmDialog();
    }



    /**
     * 确认现金收款对话框
     */
    @Override
    public void showCashConfirmDialog() {
        // Dismissing first keeps only one dialog on screen before messageDialog is overwritten.
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismissDialog();
        }
        this.messageDialog = new CustomizeDialog(getContext()).builder().setTitleText("提醒")
                .setContentText("确认已收到乘客支付的现金？").setPositiveButton("确定", this::confirmCashReceived)
                .setNegativeButton("取消", CustomizeDialog::dismissDialog).showDialog();
    }

    /**
     * 显示底部控制按钮View
     *
     * @param type       显示类型
     * @param isComplete 是否完成
     */
    private void setupTagButtons(int type, OrderVO orderVO, boolean isComplete) {
        // The cancel set is Help, Complain, Cancel. The remind set is Remind, Cash, Complain,
        // Help, with Cash hidden in appointment or rental mode when presenter.isPayChannelOn is
        // false. Any other type gives Help, Complain. The tags set here are read back by onClick.
        boolean id1Enable = true;
        switch (type) {
            case actionCancel:
                showViews(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3);
                hideViews(mDivider3, mTvTag4);
                if (!isComplete) {
                    hideViews(mTvTag1, mDivider1);
                }
                mTvTag1.setTag(actionHelp);
                mTvTag1.setText(R.string.order_detail_btn_help);
                mTvTag2.setTag(actionComplain);
                mTvTag2.setText(R.string.order_detail_btn_complain);
                mTvTag3.setTag(actionCancel);
                mTvTag3.setText(R.string.order_detail_btn_cancel);
                break;
            case actionRemind:
                // canHurryPay null or 0 disables the Remind button; only the value 1 enables it.
                id1Enable = orderVO.canHurryPay != null && orderVO.canHurryPay == 1;
                showViews(mTvTag1, mDivider1, mTvTag2, mDivider2, mTvTag3, mDivider3, mTvTag4);
                if (!isComplete) {
                    hideViews(mDivider3, mTvTag4);
                }

                // 预约/包车模式下，非现金支付时不展示现金按钮 (isPayChannelOn reads the mode's driver
                // pay channel, which the cash button's pay page needs)
                if ((AppConfig.isAppointmentMode() || AppConfig.isRentalMode()) && !presenter.isPayChannelOn()) {
                    hideViews(mTvTag2, mDivider2);
                }

                mTvTag1.setTag(actionRemind);
                mTvTag1.setText(R.string.order_detail_btn_remind);
                mTvTag2.setTag(actionCash);
                mTvTag2.setText(R.string.order_detail_btn_cash);
                mTvTag3.setTag(actionComplain);
                mTvTag3.setText(R.string.order_detail_btn_complain);
                mTvTag4.setTag(actionHelp);
                mTvTag4.setText(R.string.order_detail_btn_help);
                break;
            default:
                showViews(mTvTag1, mDivider1, mTvTag2);
                hideViews(mDivider2, mTvTag3, mDivider3, mTvTag4);
                if (!isComplete) {
                    hideViews(mTvTag1, mDivider2);
                }
                mTvTag1.setTag(actionHelp);
                mTvTag1.setText(R.string.order_detail_btn_help);
                mTvTag2.setTag(actionComplain);
                mTvTag2.setText(R.string.order_detail_btn_complain);
                break;
        }

        // Reset on every call, so a Remind button disabled earlier is enabled again when another
        // set is drawn.
        mTvTag1.setEnabled(id1Enable);
    }

    /**
     * Maps a tag code to its action; tag 0 from clearTagData matches no case and does nothing.
     */
    private void onTagClick(int tag) {
        switch (tag) {
            case actionHelp:
                // Falls back to the contact_phone resource when the presenter has no service
                // number.
                PhoneUtils.callPhone(getContext(), TextUtils.isEmpty(presenter.getServiceTel()) ? getString(R.string.contact_phone) : presenter.getServiceTel());
                break;
            case actionComplain:
                OrderComplainActivity.start(getContext(), presenter.getOrderUuid());
                break;
            case actionCancel:
                OrderCancelActivity.start(getContext(), presenter.getOrderUuid());
                break;
            case actionRemind:
                presenter.remindPayment();
                break;
            case actionCash:
                presenter.showPayOptions();
                break;
            default:
                break;
        }
    }

    /**
     * Tags are set to 0 so a tap before the first showOrderInfo reads an Integer, not null;
     * unboxing null in onClick would throw NullPointerException.
     */
    private void clearTagData() {
        mTvTag1.setTag(0);
        mTvTag2.setTag(0);
        mTvTag3.setTag(0);
        mTvTag4.setTag(0);
    }

    @OnClick( {R.id.iv_phone, R.id.tv_price, R.id.tvTag1, R.id.tvTag2, R.id.tvTag3, R.id.tvTag4,
            R.id.tv_begin, R.id.tv_continue, R.id.tv_price_detail} )
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                // The privacy dialog is shown only when both presenter checks pass. Otherwise
                // callPassenger runs right away.
                if (presenter.isPrivateNumberNoticePending() && presenter.isPrivacyNumber()) {
                    // 打开隐私号码信息框
                    new PrivateNumberDialog(getContext()).build().setConfirmListener(this::onPrivacyConfirmed).show();
                    // The notice is marked as shown as soon as it opens, so it is not offered
                    // again even if the driver closes it without confirming.
                    presenter.markPrivateNumberNoticeShown();
                } else {
                    presenter.callPassenger();
                }
                break;
            case R.id.tvTag1:
            case R.id.tvTag2:
            case R.id.tvTag3:
            case R.id.tvTag4:
                // The cast relies on each tag button holding an Integer, either 0 from
                // clearTagData or an action code from setupTagButtons.
                onTagClick((Integer) view.getTag());
                break;

            case R.id.tv_price:
            case R.id.tv_price_detail:
                // 查看明细
                PriceDetailActivity.start(getContext(), presenter.getOrderUuid(), presenter.getOrderCost());
                break;

            case R.id.tv_begin:
                // This only asks for confirmation. departForPickUp runs when the driver taps 确定.
                confirmDepart();
                break;
            case R.id.tv_continue:
                // #0语音播报
                SpeechUtil.speak(getActivity(), "继续行程");
                // Unlike openOngoing, this leaves the host activity open under the ongoing screen.
                OrderOngoingActivity.start(getContext(), presenter.getOrderUuid());
                break;
        }
    }

    /**
     * The dialog argument is ignored; only the call to the passenger is made.
     */
    private void onPrivacyConfirmed(Dialog dialog) {
        presenter.callPassenger();
    }

    private void onHeadRightClick(View view) {
        showServiceDialog();
    }

    private void showServiceDialog() {
        if (serviceDialog != null && serviceDialog.isShowing()) {
            serviceDialog.dismissDialog();
        }

        // The number is chosen once when the dialog opens and captured by the confirm lambda, so
        // the dialog shows the same number it dials.
        final String phone = TextUtils.isEmpty(presenter.getServiceTel()) ? getContext().getResources().getString(R.string.contact_phone) : presenter.getServiceTel();
        serviceDialog = new CustomizeDialog(getContext()).builder().setTitleText("联系客服").setContentText(phone)
                .setPositiveButton("确定", d -> callService(phone, d)).setNegativeButton("取消", CustomizeDialog::dismissDialog).showDialog();
    }

    private void callService(String phone, CustomizeDialog customizeDialog) {
        customizeDialog.dismissDialog();
        PhoneUtils.callPhone(getContext(), phone);
    }

    @Override
    public void showPrice(String price) {
        // Stored so a later cash confirmation can pass this value to the pay page.
        this.price = price;
        mLlPrice.setVisibility(View.VISIBLE);
        mTvPrice.setText(price + "元");
    }

    /**
     * If showPrice never ran, price is still "0" and the pay page gets 0.0; a stored "25.5" is
     * passed as 25.5.
     */
    private void confirmCashReceived(CustomizeDialog customizeDialog) {
        customizeDialog.dismissDialog();
        // presenter.confirmCashReceived is used only in normal mode with the pay channel off.
        // Every other case opens the pay page with the stored price.
        if (AppConfig.isNormalMode() && !payChannelOn) {
            presenter.confirmCashReceived();
        } else {
            // 跳转到支付页面
            OrderPayActivity.start(getContext(), presenter.getOrderUuid(), Double.parseDouble(price));
        }
    }

    @Override
    public void openOngoing(String orderUuid) {
        // The host activity is finished after starting the ongoing screen, so back does not return
        // to this detail.
        OrderOngoingActivity.start(getContext(), orderUuid);
        getActivity().finish();
    }

    @Override
    public void dismissMessageDialog() {
        // Closes only the shared dialog; the depart, cash-unavailable and service dialogs are not
        // in this slot.
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismissDialog();
        }
    }

    @Override
    public void showFatalMessage(String message) {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismissDialog();
        }
        // Its only button closes the dialog and finishes the host activity.
        this.messageDialog = new CustomizeDialog(getContext()).builder().setContentText(message)
                .setPositiveButton("确定", d -> dismissAndFinish(d)).showDialog();
    }

    private void dismissAndFinish(CustomizeDialog d) {
        d.dismissDialog();
        getActivity().finish();
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        // Forwards a new uuid to the presenter without reloading here.
        presenter.setOrderUuid(orderUuid);
    }

    @Override
    public void confirmDepart() {
        // This dialog is not kept in messageDialog, so the other dialog methods do not close it.
        new CustomizeDialog(getContext()).builder().setTitleText("现在出发去接乘客吗？")
                .setPositiveButton("确定", this::confirmDispatch).setNegativeButton("取消", CustomizeDialog::dismissDialog).showDialog();
    }

    private void confirmDispatch(CustomizeDialog customizeDialog) {
        customizeDialog.dismissDialog();
        presenter.departForPickUp();
    }

    @Override
    public void showCashUnavailable() {
        // Not stored in messageDialog, so later shared-slot dialogs can open on top of it.
        new CustomizeDialog(getContext()).builder().setTitleText("提示")
                .setContentText("服务器获取失败，现金支付暂时关闭，请选择在线支付")
                .setPositiveButton("我知道了", CustomizeDialog::dismissDialog).builder().showDialog();
    }

    @Override
    public void close() {
        // Finishes the host activity and therefore this fragment.
        getActivity().finish();
    }

    @Override
    public void showPushMessage(SocketPushContent content) {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismissDialog();
        }
        // content.data must be non-null; confirming closes the dialog and finishes the host
        // activity.
        this.messageDialog = new CustomizeDialog(getContext()).builder()
                .setTitleText(content.data.title)
                .setContentText(content.data.content)
                .setPositiveButton("确定", this::finishOnConfirm).showDialog();
    }

    private void finishOnConfirm(CustomizeDialog customizeDialog) {
        customizeDialog.dismissDialog();
        getActivity().finish();
    }

    @Override
    public void showSocketContent(SocketPushContent content) {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismissDialog();
        }
        // Same layout as showPushMessage, but confirming reloads the order instead of leaving the
        // screen.
        this.messageDialog = new CustomizeDialog(getContext()).builder()
                .setTitleText(content.data.title)
                .setContentText(content.data.content)
                .setPositiveButton("确定", this::confirmRefresh).showDialog();
    }

    private void confirmRefresh(CustomizeDialog customizeDialog) {
        customizeDialog.dismissDialog();
        presenter.loadOrderDetail(true);
    }

    public static OrderDetailFragment newInstance(String orderUuid, boolean refresh) {
        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        // These keys are the ones onCreateView reads: ORDER_UUID for the presenter and REFRESH for
        // a reload on the next resume.
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putBoolean("REFRESH", refresh);
        orderDetailFragment.setArguments(bundle);
        return orderDetailFragment;
    }
}
