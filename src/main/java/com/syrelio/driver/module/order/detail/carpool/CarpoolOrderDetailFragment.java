/*
 * Renders a carpool order's detail and acts as the view for CarpoolOrderDetailPresenter, which
 * Dagger injects in onAttach. onCreateView binds the head view and tip card, wraps the ongoing and
 * completed sections in two holders that share the presenter, and hands the main order uuid to the
 * presenter. From then on the presenter drives the screen: showJoinState picks the visible panel
 * and stores the state that updateDetail and filterPassengers branch on, and updateDetail binds
 * data and then posts a map event. The fragment also runs the timed tip card, the receipt code
 * dialog, the payment sheet and the phone choice dialog. The presenter subscribes on resume and
 * unsubscribes on pause.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.JoinState;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.fee.confirm.ConfirmFeeActivity;
import com.syrelio.driver.module.pay.AlipayUtils;
import com.syrelio.driver.module.pay.WxPayUtils;
import com.syrelio.driver.widget.dialog.PaymentSheet;
import com.syrelio.driver.widget.dialog.ReceiptCodeDialog;
import com.syrelio.driver.widget.dialog.SelectPhoneDialog;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.view.HeadView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CarpoolOrderDetailFragment extends BaseFragment implements CarpoolOrderDetailContract.View {

    /**
     * Argument key for the main order uuid, written by newInstance and read in onCreateView.
     */
    private static final String EXTRA_ORDER_UUID = "ORDER_UUID";

    /**
     * Filled in onAttach, so it is available from onCreateView onward.
     */
    @Inject CarpoolOrderDetailPresenter presenter;

    @BindView(R.id.head_view) HeadView mHeadView;
    @BindView(R.id.cardTip) CardView cardTip;

    /**
     * Main order uuid from the arguments; startConfirmFee sends it along with the per-passenger
     * uuid.
     */
    private String orderUuid;
    private CarpoolDetailOngoingHolder ongoingHolder;
    private CarpoolDetailCompletedHolder completedHolder;

    /**
     * Null until the first showJoinState call.
     */
    private JoinState joinState;

    /**
     * Pending hide timer for the tip card; it is kept so a newer showTip or onDestroy can cancel
     * it.
     */
    private Subscription tipSubscription;


    /**
     * Null until showReceiptCodeDialog runs, and replaced on each later call; showReceiptCodeError
     * and updateReceiptCodes use whichever dialog is current.
     */
    private ReceiptCodeDialog receiptCodeDialog;

    private void payWithAlipay(String payInfo) {
        AlipayUtils.getInstance(getContext()).pay(payInfo);
    }

    /**
     * type is the dialog's choice: SELECT_SENDER dials senderPhone, SELECT_RECEIVER dials
     * receiverPhone, and any other value does nothing.
     */
    private void callPhone(String senderPhone, String receiverPhone, int type) {
        if (type == SelectPhoneDialog.SELECT_SENDER) {
            PhoneUtils.callPhone(getContext(), senderPhone);
        } else if (type == SelectPhoneDialog.SELECT_RECEIVER) {
            PhoneUtils.callPhone(getContext(), receiverPhone);
        }
    }

    /**
     * The timer's tick value is ignored; only the emission matters.
     */
    private void hideTip(Long aLong) {
        cardTip.setVisibility(View.GONE);
    }

    /**
     * The dialog's type argument is not passed on; only the code and source address reach the
     * presenter.
     */
    private void confirmReceipt(String code, String srcAddr, int type) {
        presenter.confirmReceiptCode(code, srcAddr);
    }

    /**
     * The uuid travels in the arguments bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static CarpoolOrderDetailFragment newInstance(String orderUuid) {
        CarpoolOrderDetailFragment fragment = new CarpoolOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ORDER_UUID, orderUuid);
        fragment.setArguments(args);
        return fragment;
    }

    private void payWithWxpay(WxpayInfo wxpayInfo) {
        WxPayUtils.getInstance(getContext()).pay(wxpayInfo);
    }

    @Override
    public void showTip(int seconds) {
        cardTip.setVisibility(View.VISIBLE);
        // An older timer is cancelled so the latest call sets the deadline: showTip(5) followed
        // one second later by showTip(3) hides the card three seconds after the second call, four
        // seconds in, not at five. The timer fires once and is observed on the main thread before
        // it touches the view, and errors go to KLog::k.
        if (tipSubscription != null && !tipSubscription.isUnsubscribed()) {
            tipSubscription.unsubscribe();
        }
        // hides the tip card again after the given number of seconds
        tipSubscription = Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> hideTip(aLong), KLog::k);
    }

    @Override
    public void showJoinState(JoinState state) {
        // Stored first because updateDetail and filterPassengers switch on it. Calling them
        // before the first showJoinState switches on null and throws.
        joinState = state;
        // The left view is hidden only for ON_GOING and TO_BE_PAID, and the activity reads it to
        // block back. A JoinState value not listed here is still stored but changes no visibility.
        switch (state) {
            case ARRANGE:
                ongoingHolder.setRootVisible(true);
                completedHolder.setVisible(false);
                mHeadView.getLeftView().setVisibility(View.VISIBLE);
                break;
            case ON_GOING:
            case TO_BE_PAID:
                mHeadView.getLeftView().setVisibility(View.GONE);
                ongoingHolder.setRootVisible(true);
                completedHolder.setVisible(false);
                break;
            case CANCELED:
            case COMPLETED:
            case EVALUATE:
                mHeadView.getLeftView().setVisibility(View.VISIBLE);
                ongoingHolder.setRootVisible(false);
                completedHolder.setVisible(true);
                break;

        }
    }

    @Override
    public void startConfirmFee(int type, String orderUuid) {
        // The parameter shadows the field, so this.orderUuid is the main order and orderUuid the
        // passenger order handed in by the presenter.
        ConfirmFeeActivity.Companion.start(getContext(), type, this.orderUuid, orderUuid);
    }

    @Override
    public void postStatusEvent(DetailPasListEntity data) {
        // Each event carries the detail and the head view's current height; the map codes are 3001
        // for status 400, 3002 for 410, 3003 for 500 and 3004 for 540 or 600, and any other status
        // posts nothing.
        switch (data.getMainJoinStatus()) {
            case 400:
                EventBus.getDefault().post(new MapEvent(3001, data, mHeadView.getHeight()));
                break;
            case 410:
                EventBus.getDefault().post(new MapEvent(3002, data, mHeadView.getHeight()));
                break;
            case 500:
                EventBus.getDefault().post(new MapEvent(3003, data, mHeadView.getHeight()));
                break;
            case 540:
            case 600:
                EventBus.getDefault().post(new MapEvent(3004, data, mHeadView.getHeight()));
                break;
        }
    }

    @Override
    public void enableSequenceButton() {
        ongoingHolder.enableSequenceButton();
    }

    @Override
    public void updateReceiptCodes(List<ReceiptCodeEntity> data) {
        receiptCodeDialog.setReceiptCodes(data);
    }

    @Override
    public void showPaymentSheet(String price, String orderUuid) {

        // Each call builds a new sheet bound to the given price and order uuid.
        new PaymentSheet(getContext())
                .setPrice(price)
                .withOrderUuid(orderUuid)
                .withPayListener(new PaymentSheet.OnPayListener() {
                    @Override
                    public void onPayResult(int payMethod, String payInfo) {
                        // 1 parses payInfo as JSON into WxpayInfo, 2 hands payInfo to Alipay
                        // unchanged, 3 reloads the detail through the presenter. Any other method
                        // is ignored.
                        switch (payMethod) {
                            case 1:
                                // 微信支付
                                payWithWxpay(JSON.parseObject(payInfo, WxpayInfo.class));
                                break;
                            case 2:
                                // 支付宝支付
                                payWithAlipay(payInfo);
                                break;
                            case 3:
                                presenter.loadDetail();
                                break;
                        }
                    }

                    @Override
                    public void onPayError(@NotNull String msg) {
                        // Payment errors are only shown as a message; the order is not reloaded.
                        showMessage(msg);
                    }
                })
                .show();
    }

    @Override
    public void postRefreshEvent(DetailPasListEntity data) {
        // Unlike postStatusEvent, this posts code 3010 whatever the order status.
        EventBus.getDefault().post(new MapEvent(3010, data, mHeadView.getHeight()));
    }

    @Override
    public void filterPassengers(String orderUuid) {
        // Only the ongoing panel filters its list; finished states ignore the request.
        switch (joinState) {
            case TO_BE_PAID:
            case ARRANGE:
            case ON_GOING:
                ongoingHolder.filterPassengers(orderUuid);
                break;
            case COMPLETED:
            case EVALUATE:
            case CANCELED:
                break;
        }
    }

    @Override
    public void showReceiptCodeError() {
        receiptCodeDialog.showError();
    }

    @Override
    public void showReceiptCodeDialog(List<ReceiptCodeEntity> data) {
        // The previous dialog is dismissed before it is replaced, so at most one receipt code
        // dialog is open.
        if (receiptCodeDialog != null) {
            receiptCodeDialog.dismiss();
        }
        // Saving an entry sends its code and source address to the presenter through
        // confirmReceipt.
        receiptCodeDialog = new ReceiptCodeDialog(getContext(), data).setItemSaveListener((code, srcAddr, type) -> {
            confirmReceipt(code, srcAddr, type);
        });
        receiptCodeDialog.build().show();
    }

    @Override
    public void applySequence() {
        ongoingHolder.applySequence();
    }

    @Override
    public void resetSlide() {
        ongoingHolder.resetSlide();
    }

    public boolean isLeftViewVisible() {
        // The activity uses this as its back-press gate.
        return mHeadView.getLeftView().getVisibility() == View.VISIBLE;
    }

    @Override
    public void showPhoneSelect(String senderPhone, String receiverPhone) {
        // The dialog reports the chosen option, and callPhone dials the matching number.
        new SelectPhoneDialog(getContext(), type -> callPhone(senderPhone, receiverPhone, type)).show();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Builds the component from the base class's AppComponent and a module that holds this
        // view, then injects presenter; this runs before onCreateView, which already uses
        // presenter.
        DaggerCarpoolOrderDetailComponent.builder().appComponent(getAppComponent()).module(new
                CarpoolOrderDetailModule(this)).build().inject
                (this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the inherited field that hideKeyboard later reads for its window token.
        rootView = inflater.inflate(R.layout.fragment_carpool_order_detail, container, false);
        ButterKnife.bind(this, rootView);

        // Requires creation through newInstance, because getArguments is dereferenced without a
        // check.
        orderUuid = getArguments().getString(EXTRA_ORDER_UUID);
        // Both holders share the presenter and this view, so their actions and the presenter's
        // callbacks meet in one place.
        ongoingHolder = new CarpoolDetailOngoingHolder(
                rootView.findViewById(R.id.ll_order_ongoing),
                orderUuid,
                presenter,
                this);
        completedHolder = new CarpoolDetailCompletedHolder(rootView.findViewById(R.id.ll_order_completed), presenter, this);

        presenter.setMainOrderUuid(orderUuid, 0);
        // Paired with unregisterNetworkReceiver in onDestroy.
        registerNetworkReceiver();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Besides releasing the presenter and receiver, a pending tip timer is cancelled so
        // hideTip cannot touch the card after destruction.
        presenter.onDestroy();
        unregisterNetworkReceiver();
        if (tipSubscription != null && !tipSubscription.isUnsubscribed()) {
            tipSubscription.unsubscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's subscriptions follow the visible lifetime: dropped on pause and restored
        // in onResume.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) rootView.getContext().getSystemService(Context
                        .INPUT_METHOD_SERVICE);
        // getSystemService may return null, and in that case the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    @Override
    public void updateDetail(DetailPasListEntity data) {
        // Data goes to the holder that matches the stored state. A listed state then posts the map
        // event, while an unlisted one returns before posting.
        switch (joinState) {
            case ARRANGE:
            case TO_BE_PAID:
            case ON_GOING:
                ongoingHolder.bindEntity(data);
                break;
            case CANCELED:
            case COMPLETED:
            case EVALUATE:
                completedHolder.bind(data);
                break;
            default:
                return;
        }
        postStatusEvent(data);
    }
}
