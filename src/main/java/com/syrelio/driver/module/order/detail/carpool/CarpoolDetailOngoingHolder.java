/*
 * Shows the live state of a carpool order on a detail screen: a horizontal strip of joined
 * passengers, a detail card for one passenger, a status label, and the driver's action controls
 * (slide bar, receipt-code entry, cash button, navigation, phone, collapse toggle). New data
 * arrives through bindEntity. It picks the current passenger from the main order's join status,
 * stores the selection, index and drag limit on the presenter and adapter, then sets visibility
 * and text from those values. Driver actions go to the presenter or fragment passed in at
 * construction. Reordering runs from a drag, through onSequenceChanged and the sequence button's
 * request to the presenter, to applySequence, which rebinds the stored entity.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.navi.model.NaviLatLng;
import com.bumptech.glide.Glide;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.module.fee.confirm.ConfirmFeeActivity;
import com.syrelio.driver.module.heatmap.MapNavigationActivity;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;
import com.syrelio.driver.module.other.BigImageActivity;
import com.syrelio.driver.util.ItemTouchCallBack;
import com.syrelio.driver.util.MyItemTouchListener;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.SlideView;
import com.zenmevex.utils.DateUtil;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.view.dialog.CustomizeDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarpoolDetailOngoingHolder {
    @BindView(R.id.ll_pas_list)
    LinearLayout mLlPasList;
    @BindView(R.id.iv_phone)
    ImageView mIvCall;
    @BindView(R.id.et_receipt_confirm)
    EditText mEtReceiptConfirm;
    @BindView(R.id.ll_receipt_confirm)
    LinearLayout mLlReceiptConfirm;
    @BindView(R.id.rv_pas_list)
    RecyclerView mRvPasList;
    @BindView(R.id.tv_sequence_complete)
    TextView mTvSequenceComplete;
    @BindView(R.id.tv_receipt_confirm)
    TextView mTvReceiptConfirm;
    @BindView(R.id.dividerCash)
    View dividerCash;
    @BindView(com.belvavik.driver.R.id.tvCash)
    TextView tvCash;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.slide_view)
    SlideView mSlideView;
    @BindView(R.id.iv_gps)
    ImageView mIvGps;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ivParcel)
    CircleImageView ivParcel;
    @BindView(R.id.tv_leave)
    TextView mTvLeave;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_person)
    TextView mTvPerson;

    @BindView(R.id.tvTag1)
    TextView tvTag1;
    @BindView(R.id.tvTag2)
    TextView tvTag2;

    @BindView(R.id.ivCollapse)
    ImageView ivCollapse;
    @BindView(R.id.llCollapse)
    LinearLayout llCollapse;

    /**
     * The adapter starts on the constructor's empty list, and bindJoinViews gives it the entity's
     * passengers on every bind of a type 1 or 3 join.
     */
    private final DetailPasAdapter passengerAdapter;
    /**
     * The animator is created lazily and runs 0 to 1. applyCollapseFraction scales llCollapse's
     * height by the fraction, using the height saved in collapseHeight after the first layout.
     */
    private ValueAnimator collapseAnimator;
    private int collapseHeight;

    private final View rootView;

    private final CarpoolOrderDetailPresenter presenter;
    private final CarpoolOrderDetailFragment fragment;

    /**
     * bindEntity replaces this with the entity's own list, and applySequence refills it in the
     * confirmed order.
     */
    private List<DetailPasListEntity.ListPasInfoBean> passengerInfos = new ArrayList<>();
    /**
     * Holds the order reported by the last drag. The sequence button sends it to the presenter,
     * and applySequence applies it.
     */
    private final List<DetailPasListEntity.ListPasInfoBean> sequencedPassengers = new ArrayList<>();

    /**
     * Both the drag helper and the long-press listener are built on the first bindJoinViews and
     * reused on later binds.
     */
    private ItemTouchHelper touchHelper;
    private MyItemTouchListener touchListener;

    /**
     * A value of 1 means expanded. The first toggle reverses the animator, so the height goes from
     * collapseHeight to 0 and the state becomes 0.
     */
    private int collapseState = 1;

    /**
     * totalFare and orderUuid name the passenger that the cash button bills. bindEntity sets them
     * to the current passenger, and a tap on another passenger overrides them.
     */
    private String totalFare = "0";

    /**
     * Null until the first bindEntity. The location, GPS and sequence paths read it, so they
     * expect a bind to have happened first.
     */
    private DetailPasListEntity detailEntity;

    private String orderUuid;

    /**
     * Keeps the last non-empty photo. When a passenger has none the image view is hidden, so the
     * stale value cannot be opened.
     */
    private String parcelPhotoUrl;

    /**
     * The main order id, passed with a passenger's order uuid when the fee confirmation screen is
     * started.
     */
    private String orderId;

    CarpoolDetailOngoingHolder(View rootView,
                               String orderId,
                               CarpoolOrderDetailPresenter presenter,
                               CarpoolOrderDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        this.orderId = orderId;

        // Binding must run before any listener is set below, because the fields it fills are null
        // until then.
        ButterKnife.bind(this, rootView);

        mSlideView.setOnSlideListener(this::onSlideComplete);

        // The layout manager is horizontal, so passengers scroll side by side in one row.
        passengerAdapter = new DetailPasAdapter(passengerInfos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPasList.setLayoutManager(layoutManager);
        mRvPasList.setAdapter(passengerAdapter);

        // Taps are handled here. The touch listener built in bindJoinViews only reacts to long
        // presses.
        passengerAdapter.setOnItemClickListener(this::onPassengerClick);

        // The height is read in a post because it is 0 before the first layout pass. A toggle
        // pressed before then would animate between 0 and 0.
        llCollapse.post(this::saveCollapseHeight);
    }

    /**
     * Join types 1 and 3 show the passenger strip and hide the single avatar, while type 2 does
     * the opposite. Other types leave both as they were but still set up dragging.
     */
    private void bindJoinViews(DetailPasListEntity entity, DetailPasListEntity.ListPasInfoBean current) {

        switch (current.getTypeJoin()) {
            case 1:
            case 3:
                mLlPasList.setVisibility(View.VISIBLE);
                mIvAvatar.setVisibility(View.GONE);
                passengerAdapter.setItems(passengerInfos);

                // For strip-type joins, navigation shows only while the main order is in trip
                // (500). For type 2 it shows for every main status below 600.
                if (entity.getMainJoinStatus() == 500) {
                    mIvGps.setVisibility(View.VISIBLE);
                } else {
                    mIvGps.setVisibility(View.GONE);
                }

                break;
            case 2:
                mLlPasList.setVisibility(View.GONE);
                mIvAvatar.setVisibility(View.VISIBLE);

                if (entity.getMainJoinStatus() >= 600) {
                    mIvGps.setVisibility(View.GONE);
                } else {
                    mIvGps.setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }


        // Building the callback once keeps it tied to the same adapter and to onSequenceChanged
        // across repeated binds.
        if (touchHelper == null) {
            touchHelper = new ItemTouchHelper(new ItemTouchCallBack(passengerAdapter, this::onSequenceChanged));
        }
        touchHelper.attachToRecyclerView(mRvPasList);
        if (touchListener == null) {
            touchListener = new MyItemTouchListener(mRvPasList) {
                // Left empty because item taps are already delivered through the adapter's click
                // listener.
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                }

                @Override
                public void onItemLongPress(RecyclerView.ViewHolder vh) {
                    int position = vh.getAdapterPosition();
                    // Dragging starts only while the selected passenger's join status is 410 or
                    // 500 and the pressed position lies in [getCurrentIndex(),
                    // getDragLimit()), that is from the current passenger's index up to the
                    // limit, the range onMove accepts. Earlier positions keep their place. For
                    // example, a current index of 1 and a limit of 4 let positions 1 to 3 be
                    // dragged.
                    if ((presenter.getSelectedPassenger().getJoinStatus() == 410 ||
                            presenter.getSelectedPassenger().getJoinStatus() == 500) &&
                            position >= presenter.getCurrentIndex() &&
                            position < presenter.getDragLimit()) {
                        touchHelper.startDrag(vh);
                    }
                }
            };
        }
        mRvPasList.addOnItemTouchListener(touchListener);

    }

    /**
     * The positive button dials through callService, which dismisses the dialog first. The
     * negative button only dismisses it.
     */
    private void showServiceDialog(String number) {
        new CustomizeDialog(fragment.getContext())
                .builder()
                .setTitleText("客服电话")
                .setContentText(number)
                .setPositiveButton("拨打电话", dialog -> callService(number, dialog))
                .setNegativeButton("返回", CustomizeDialog::dismissDialog)
                .showDialog();
    }

    /**
     * The passenger chosen depends on the main status. For 400 or 410 it is the first with join
     * status below 430, for 500 the first at or below 510, and for 540 the first below 600. Any
     * other main status selects no one, and the placeholder passed in is returned. Example: main
     * status 500 with join statuses [600, 510, 500] selects index 1. A match sets the presenter's
     * selection and index, and the adapter's first movable, selected and active positions. Only
     * the 500 case also hands the main status to the presenter.
     */
    private DetailPasListEntity.ListPasInfoBean findCurrentPassenger(DetailPasListEntity entity,
                                                                     DetailPasListEntity.ListPasInfoBean current) {
        for (int i = 0; i < passengerInfos.size(); i++) {
            // Each branch tests a different main status, so at most one of them can act in any
            // pass of the loop.
            if (entity.getMainJoinStatus() == 400 || entity.getMainJoinStatus() == 410) {
                if (passengerInfos.get(i).getJoinStatus() >= 430) {
                    continue;
                }
                current = passengerInfos.get(i);
                presenter.selectPassenger(current);
                presenter.onPassengerSelected(current);
                presenter.setCurrentIndex(i);
                passengerAdapter.setFirstMovablePosition(i);
                passengerAdapter.setSelectedPosition(i);
                passengerAdapter.setActivePosition(i);
                break;
            }
            if (entity.getMainJoinStatus() == 500) {
                if (passengerInfos.get(i).getJoinStatus() <= 510) {
                    current = passengerInfos.get(i);
                    presenter.selectPassenger(current);
                    presenter.onPassengerSelected(current);
                    presenter.setCurrentIndex(i);
                    presenter.setMainJoinStatus(entity.getMainJoinStatus());
                    passengerAdapter.setFirstMovablePosition(i);
                    passengerAdapter.setSelectedPosition(i);
                    passengerAdapter.setActivePosition(i);
                    break;
                }
            }
            if (entity.getMainJoinStatus() == 540) {
                if (passengerInfos.get(i).getJoinStatus() >= 600) {
                    continue;
                }
                current = passengerInfos.get(i);
                presenter.selectPassenger(current);
                presenter.onPassengerSelected(current);
                presenter.setCurrentIndex(i);
                passengerAdapter.setFirstMovablePosition(i);
                passengerAdapter.setSelectedPosition(i);
                passengerAdapter.setActivePosition(i);
                break;
            }
        }

        // The limit becomes the index of the first closed passenger, or the list size when none is
        // closed. For example, close statuses [0, 0, 1, 0] give a limit of 2. An empty list leaves
        // both the adapter's and the presenter's limit unchanged.
        for (int i = 0; i < passengerInfos.size(); i++) {
            if (passengerInfos.get(i).getCloseStatus() != 0) {//该乘客已经取消
                passengerAdapter.setLimit(i);
                presenter.setDragLimit(i);
                break;
            } else {
                passengerAdapter.setLimit(passengerInfos.size());
                presenter.setDragLimit(passengerInfos.size());
            }
        }
        return current;
    }

    /**
     * The animator is created once. Calling reverse on it before any start runs it from 1 down to
     * 0, which gives the collapse.
     */
    private ValueAnimator getCollapseAnimator() {
        if (collapseAnimator == null) {
            collapseAnimator = ValueAnimator.ofFloat(0, 1);
        }
        collapseAnimator.addUpdateListener(this::applyCollapseFraction);
        return collapseAnimator;
    }

    @NonNull
    private String buildPassengerCount(DetailPasListEntity.ListPasInfoBean current) {
        String personNum = "";
        personNum += current.getAdultNum() > 0 ?
                "，成人" + current.getAdultNum() + "人" : "";
        personNum += current.getChildrenNum() > 0 ?
                "，儿童" + current.getChildrenNum() + "人" : "";
        personNum += current.getInfantNum() > 0 ?
                "，幼儿" + current.getInfantNum() + "人" : "";
        personNum = personNum.isEmpty() ? personNum : personNum.substring(1);
        return personNum;
    }

    /**
     * Example: a saved height of 300 px at fraction 0.5 sets the layout height to 150 px.
     */
    private void applyCollapseFraction(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        ViewGroup.LayoutParams lp = llCollapse.getLayoutParams();
        lp.height = (int) (collapseHeight * fraction);
        llCollapse.setLayoutParams(lp);
    }

    /**
     * Completing the slide hides the reorder button and calls advancePassengerState with a null
     * code. The receipt path passes the typed code instead.
     */
    private void onSlideComplete() {
        mTvSequenceComplete.setVisibility(View.GONE);
        presenter.advancePassengerState(null);
    }

    /**
     * A tap only changes the detail card and status for that passenger. It does not call
     * selectPassenger, so the presenter's selected passenger, which navigation and the drag rule
     * read, stays the one chosen in findCurrentPassenger. orderUuid and totalFare do change, so
     * the cash button then acts on the tapped passenger.
     */
    private void onPassengerClick(int position, DetailPasListEntity.ListPasInfoBean bean) {
        orderUuid = bean.getOrderUuid();
        totalFare = bean.getTotalFare();
        passengerAdapter.clearSelectionIfChanged(bean);
        passengerAdapter.setActivePosition(position);
        presenter.onPassengerSelected(bean);
        buildPassengerInfo(bean);
        bindStatus(position, bean);
    }

    private void saveCollapseHeight() {
        collapseHeight = llCollapse.getHeight();
    }

    /**
     * Shows the confirm-order button and keeps its own copy of the reported order. Later changes
     * to the adapter's list therefore do not change what gets submitted.
     */
    private void onSequenceChanged(List<DetailPasListEntity.ListPasInfoBean> list) {
        mTvSequenceComplete.setVisibility(View.VISIBLE);
        sequencedPassengers.clear();
        sequencedPassengers.addAll(list);
    }

    /**
     * The dialog is dismissed before dialling so it is not left open behind the phone app.
     */
    private void callService(String number, CustomizeDialog dialog) {
        dialog.dismissDialog();
        PhoneUtils.callPhone(fragment.getContext(), number);
    }

    /**
     * Used when a passenger is tapped. It hides cash first, then shows it again only for join
     * status 520 or 530. A close status of 1 overrides any join status. An unlisted join status
     * leaves the label empty and changes no views.
     */
    private void bindStatus(int i, DetailPasListEntity.ListPasInfoBean current) {
        tvCash.setVisibility(View.GONE);
        dividerCash.setVisibility(View.GONE);

        String status = null;

        if (current.getCloseStatus() == 1) {
            status = "已取消";
        } else {
            switch (current.getJoinStatus()) {
                case 400:
                    mIvGps.setVisibility(View.GONE);
                    status = "即将开始";
                    break;
                case 410:
                    // The pickup navigation icon shows only when the tapped passenger sits at the
                    // presenter's current index.
                    if (i == presenter.getCurrentIndex()) {
                        mIvGps.setVisibility(View.VISIBLE);
                    } else {
                        mIvGps.setVisibility(View.GONE);
                    }
                    status = "等待接驾";
                    break;
                case 420:
                    mIvGps.setVisibility(View.GONE);
                    status = "待上车";
                    break;
                case 430:
                    mIvGps.setVisibility(View.GONE);
                    status = "已上车";
                    break;
                case 500:
                    mIvGps.setVisibility(View.VISIBLE);
                    mIvCall.setVisibility(View.VISIBLE);
                    // The slide text uses the last four characters of the mobile number. Example:
                    // a mobile ending in 5678 gives "乘客尾号5678已到达目的地".
                    String toPhone = current.getPassengerMobile()
                            .substring(current.getPassengerMobile().length() - 4);
                    String s = "乘客尾号" + toPhone + "已到达目的地";
                    mSlideView.setVisibility(View.VISIBLE);
                    mSlideView.setContent(s);
                    status = "行程中";
                    break;
                case 510:
                    mIvGps.setVisibility(View.VISIBLE);
                    mIvCall.setVisibility(View.VISIBLE);
                    mSlideView.setVisibility(View.VISIBLE);
                    mSlideView.setContent("确认账单");
                    // Binding this status, on a tap as well as on a refresh, starts the fee
                    // confirmation screen for this passenger's order.
                    ConfirmFeeActivity.Companion.start(mIvGps.getContext(), 510, orderId, current.getOrderUuid());
                    status = "确认账单";

                    break;
                case 520:
                case 530:
                    tvCash.setVisibility(View.VISIBLE);
                    mIvCall.setVisibility(View.VISIBLE);
                    dividerCash.setVisibility(View.VISIBLE);
                    mIvGps.setVisibility(View.GONE);
                    mSlideView.setVisibility(View.GONE);
                    status = "待支付";
                    break;
                // Finished passengers hide every action control, and the label tells completed
                // (600) from rated (700).
                case 600:
                case 700:
                    status = current.getJoinStatus() == 600 ? "已完成" : "已评价";
                    tvCash.setVisibility(View.GONE);
                    dividerCash.setVisibility(View.GONE);
                    mIvCall.setVisibility(View.GONE);
                    mIvGps.setVisibility(View.GONE);
                    mSlideView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        mTvStatus.setText(status);
    }

    /**
     * Fills the detail card. Passenger joins (module 3) show head counts, and other modules show
     * the parcel name. An empty phone leaves the info text blank.
     */
    private void buildPassengerInfo(DetailPasListEntity.ListPasInfoBean current) {
        int typeModule = current.getTypeModule();

        String phone = current.getPassengerMobile();
        mTvInfo.setText(TextUtils.isEmpty(phone) ? "" : "尾号" + phone.substring(phone.length() - 4));

        if (typeModule == 3) {
            mTvPerson.setText(buildPassengerCount(current));
        } else {
            mTvPerson.setText(current.getParcelInfoName());
        }

        // The parcel image is loaded and shown only when a photo URL is present, and that URL is
        // kept for the full-size view.
        if (!TextUtils.isEmpty(current.getParcelPhoto())) {
            parcelPhotoUrl = current.getParcelPhoto();
            ivParcel.setVisibility(View.VISIBLE);
            Glide.with(rootView.getContext()).load(current.getParcelPhoto()).into(ivParcel);
        } else {
            ivParcel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(current.getRemark())) {
            mTvLeave.setText(current.getRemark());
        } else {
            mTvLeave.setText("");
        }

        // The departure time is treated as epoch milliseconds and shown as hours and minutes.
        mTvTime.setText(DateUtil.formatDateQuietly(new Date(current.getDeparTime()), "HH:mm"));
        mTvStart.setText(current.getOriginAddress());
        mTvEnd.setText(current.getDestAddress());
    }

    /**
     * Sets the status label and controls from the main order status and the current passenger. A
     * main status of 0 shows an error message and returns before the label is set or the slide is
     * reset.
     */
    private void bindOrderStatus(DetailPasListEntity entity, DetailPasListEntity.ListPasInfoBean current) {
        String status = null;
        if (entity.getMainJoinStatus() == 0) {
            fragment.showMessage("订单状态异常");
            return;
        }

        // Every case of the switch below assigns status, so this cancelled text remains only when
        // the main status matches none of the cases.
        if (current.getCloseStatus() == 1) {
            status = "已取消";
        }

        int typeModule = current.getTypeModule(); //3 为乘客, 其余为包裹

        switch (entity.getMainJoinStatus()) {//主单状态
            case 400: //待接驾
                mIvGps.setVisibility(View.GONE);

                mSlideView.setContent("行程开始");
                status = "即将开始";
                break;
            case 410: //去接驾
                mIvGps.setVisibility(View.VISIBLE);

                int joinStatus = current.getJoinStatus();//车单状态
                String postContent = null;
                // Slide text names the passenger's pickup point for module 3, or the sender's
                // pickup for parcels, using the last four digits of the number. Join statuses
                // other than 410 or 420 leave the slide text null.
                switch (joinStatus) {
                    case 410: //去接驾
                        if (typeModule == 3) {
                            String toPhone = current.getPassengerMobile()
                                    .substring(current.getPassengerMobile().length() - 4);
                            postContent = "到达乘客尾号" + toPhone + "上车地点";
                        } else {
                            String s = current.getSenderMobile()
                                    .substring(current.getSenderMobile().length() - 4);
                            postContent = "到达乘客尾号" + s + "取货地点";
                        }
                        status = "等待接驾";
                        break;
                    case 420://待上车
                        if (typeModule == 3) {
                            String toPhone = current.getPassengerMobile()
                                    .substring(current.getPassengerMobile().length() - 4);
                            postContent = "乘客尾号" + toPhone + "已上车";
                        } else {
                            String s = current.getSenderMobile()
                                    .substring(current.getSenderMobile().length() - 4);
                            postContent = "乘客尾号" + s + "已取货";
                        }
                        status = "待上车";
                        break;
                    default:
                        status = "行程中";
                }
                mSlideView.setContent(postContent);
                break;
            // In trip, passengers move through the slide bar, while parcels swap it for a
            // receipt-code field. The code is checked through tv_receipt_confirm, and the hint
            // shows the last four digits of the sender's number.
            case 500: //行程中

                mIvGps.setVisibility(View.VISIBLE);

                if (typeModule == 3) {
                    // A passenger waiting for payment (520) hides navigation and the slide and
                    // shows the cash button. Finished passengers (600 or 700) hide all three.
                    if (current.getJoinStatus() == 520) {

                        mIvGps.setVisibility(View.GONE);

                        tvCash.setVisibility(View.VISIBLE);
                        dividerCash.setVisibility(View.VISIBLE);
                        mSlideView.setVisibility(View.GONE);
                        status = "待支付";
                    } else if (current.getJoinStatus() == 600 || current.getJoinStatus() == 700) {
                        status = current.getJoinStatus() == 600 ? "已完成" : "已评价";

                        mIvGps.setVisibility(View.GONE);

                        tvCash.setVisibility(View.GONE);
                        dividerCash.setVisibility(View.GONE);
                        mSlideView.setVisibility(View.GONE);
                    } else {
                        // Status 510 asks for bill confirmation and opens the fee screen. Any
                        // other in-trip status offers the arrived-at-destination slide.
                        if (current.getJoinStatus() == 510) {
                            mSlideView.setVisibility(View.VISIBLE);
                            tvCash.setVisibility(View.GONE);
                            mLlReceiptConfirm.setVisibility(View.GONE);
                            mSlideView.setContent("确认账单");
                            ConfirmFeeActivity.Companion.start(mSlideView.getContext(), 510, orderId, current.getOrderUuid());
                        } else {
                            mSlideView.setVisibility(View.VISIBLE);
                            tvCash.setVisibility(View.GONE);
                            mLlReceiptConfirm.setVisibility(View.GONE);
                            String toPhone = current.getPassengerMobile()
                                    .substring(current.getPassengerMobile().length() - 4);
                            String s = "乘客尾号" + toPhone + "已到达目的地";
                            mSlideView.setContent(s);
                        }
                        status = "行程中";
                    }
                } else {
                    mSlideView.setVisibility(View.GONE);
                    mLlReceiptConfirm.setVisibility(View.VISIBLE);
                    String s = current.getSenderMobile()
                            .substring(current.getSenderMobile().length() - 4);
                    mEtReceiptConfirm.setHint("请输入乘客尾号" + s + "收件码");
                    status = "行程中";
                }
                break;
            // While payment is pending, the slide and receipt entry are hidden, and cash shows
            // only for join status 520 or 530.
            case 540: //支付中
                mSlideView.setVisibility(View.GONE);
                mLlReceiptConfirm.setVisibility(View.GONE);

                if (current.getJoinStatus() == 520 || current.getJoinStatus() == 530) {
                    tvCash.setVisibility(View.VISIBLE);
                    dividerCash.setVisibility(View.VISIBLE);

                    status = "待支付";
                } else {
                    if (entity.getMainJoinStatus() == 600) {
                        status = "已完成";
                    } else if (entity.getMainJoinStatus() == 700) {
                        status = "已评价";
                    } else {
                        status = "待支付";
                    }
                }
                break;
            // INVISIBLE hides the cash controls but keeps their space in the layout, unlike GONE.
            case 600:
            case 700:
                status = entity.getMainJoinStatus() == 600 ? "已完成" : "已评价";
                mSlideView.setVisibility(View.GONE);
                mLlReceiptConfirm.setVisibility(View.GONE);
                tvCash.setVisibility(View.INVISIBLE);
                dividerCash.setVisibility(View.INVISIBLE);
                break;
        }
        mTvStatus.setText(status);
        // The slide returns to its start after each bind so that a finished slide does not stay at
        // the end for the next step.
        resetSlide();
    }

    /**
     * Undoes the setClickable(false) applied when the sequence button is pressed.
     */
    void enableSequenceButton() {
        mTvSequenceComplete.setClickable(true);
    }

    /**
     * Commits the dragged order. It refreshes the entity's list and rebinds, so the current
     * passenger, index and drag limit are worked out again from the new order before the status
     * event is posted.
     */
    void applySequence() {
        mTvSequenceComplete.setVisibility(View.GONE);
        passengerInfos.clear();
        passengerInfos.addAll(this.sequencedPassengers);
        detailEntity.refreshOrderInfoList(this.sequencedPassengers);
        bindEntity(detailEntity);
        fragment.postStatusEvent(detailEntity);
    }

    @OnClick({R.id.iv_location, R.id.iv_gps, R.id.iv_phone, R.id.tv_sequence_complete,
            R.id.tv_receipt_confirm, R.id.tvCash, R.id.ivParcel, R.id.ivCollapse,
            R.id.tvTag1, R.id.tvTag2
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivParcel:
                BigImageActivity.Companion.start(fragment.getContext(), parcelPhotoUrl);
                break;
            case R.id.ivCollapse:
                // Toggles between collapsing and expanding, and swaps the arrow icon to match the
                // new state.
                if (collapseState == 1) {
                    getCollapseAnimator().reverse();
                    collapseState = 0;

                    ivCollapse.setImageResource(R.mipmap.icon_pack_up);
                } else {
                    getCollapseAnimator().start();
                    collapseState = 1;

                    ivCollapse.setImageResource(R.mipmap.icon_unfold);
                }
                break;
            case R.id.iv_location:
                fragment.postRefreshEvent(this.detailEntity);
                break;
            // For main status 410 this navigates from the driver's location to the selected
            // passenger's pickup, and for 500 to their destination. Other statuses do nothing. The
            // passenger used is the one chosen in findCurrentPassenger, not a tapped one.
            case R.id.iv_gps:
                NaviLatLng start, end;
                switch (detailEntity.getMainJoinStatus()) {
                    case 410:
                        presenter.getSelectedPassenger().getDestLat();
                        start = new NaviLatLng(presenter.getCurrentLocation().latitude, presenter.getCurrentLocation().longitude);
                        end = new NaviLatLng(presenter.getSelectedPassenger().getOriginLat(),
                                presenter.getSelectedPassenger().getOriginLng());
                        MapNavigationActivity.start(fragment.getContext(), start, end);
                        break;
                    case 500:
                        start = new NaviLatLng(presenter.getCurrentLocation().latitude, presenter.getCurrentLocation().longitude);
                        end = new NaviLatLng(presenter.getSelectedPassenger().getDestLat(),
                                presenter.getSelectedPassenger().getDestLng());
                        MapNavigationActivity.start(fragment.getContext(), start, end);
                        break;
                }
                break;
            // This button contacts the selected passenger. Calling support goes through tvTag1.
            case R.id.iv_phone:
                //联系乘客
                presenter.contactPassenger();
                break;
            case R.id.tv_sequence_complete:
                presenter.sequenceChange(this.sequencedPassengers);
                // The button stays disabled after sending, so it cannot be pressed again until
                // enableSequenceButton runs.
                mTvSequenceComplete.setClickable(false);
                break;
            case R.id.tv_receipt_confirm:
                String code = mEtReceiptConfirm
                        .getText().toString();
                // An empty code shows a prompt and does not advance the passenger.
                if (TextUtils.isEmpty(code)) {
                    fragment.showMessage("请输入正确的收件码");
                } else {
                    presenter.advancePassengerState(code);
                }
                break;
            case com.belvavik.driver.R.id.tvCash:
                // Bills the totalFare and orderUuid of the passenger last bound or tapped.
                fragment.showPaymentSheet(totalFare, orderUuid);
                break;
            case R.id.tvTag1:
                // Falls back to the number in the app's resources when the presenter has no
                // service number.
                String number = TextUtils.isEmpty(presenter.getServiceTel()) ?
                        fragment.getResources().getString(R.string.contact_phone) : presenter.getServiceTel();
                showServiceDialog(number);
                break;
            case R.id.tvTag2:
                // The complaint targets the order uuid that bindEntity set on the presenter for
                // the current passenger.
                OrderComplainActivity.start(fragment.getContext(), presenter.getSelectedOrderUuid());
                break;
        }
    }

    /**
     * Returns the slide bar to its start position.
     */
    public void resetSlide() {
        mSlideView.reset();
    }

    /**
     * This is the entry point for fresh data, and null is ignored. findCurrentPassenger must run
     * first, because bindJoinViews and the status binding read the selection, index and limit it
     * sets on the presenter and adapter.
     */
    void bindEntity(DetailPasListEntity entity) {
        if (entity == null) {
            return;
        }

        detailEntity = entity;
        // The holder now works on the entity's passenger list, which findCurrentPassenger and
        // bindJoinViews read.
        this.passengerInfos = entity.getOrderInfoList();

        // A fresh bean is passed in so that a status with no matching passenger still yields a
        // non-null current passenger.
        DetailPasListEntity.ListPasInfoBean current = new DetailPasListEntity.ListPasInfoBean();

        current = findCurrentPassenger(entity, current);

        presenter.setSelectedOrderUuid(current.getOrderUuid());

        bindJoinViews(entity, current);

        buildPassengerInfo(current);
        bindOrderStatus(entity, current);
        // Rebinding resets the cash target to the current passenger and discards any earlier tap.
        totalFare = current.getTotalFare();
        orderUuid = current.getOrderUuid();
    }

    /**
     * Passes the order uuid to the adapter, which decides what to do with it.
     */
    void filterPassengers(String orderUuid) {
        passengerAdapter.setSelectedOrderUuid(orderUuid);
    }


    /**
     * GONE rather than INVISIBLE, so a hidden holder takes no layout space.
     */
    public void setRootVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
