/*
 * Shows the details of a finished carpool order in a view bound with ButterKnife, and acts on the
 * help, complaint and parcel photo buttons. bind takes the order's passenger list, selects the
 * first passenger through the presenter and fills the fields from it. When the horizontal
 * passenger list is shown, picking another passenger rebinds the fields and the status text. Help
 * opens a dialog with the presenter's service number, complaint opens the complaint screen with
 * the presenter's selected order uuid, and the parcel image opens the last loaded photo full size.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;
import com.syrelio.driver.module.other.BigImageActivity;
import com.syrelio.driver.widget.CircleImageView;
import com.zenmevex.utils.DateUtil;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.utils.ToastUtil;
import com.zenmevex.view.dialog.CustomizeDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarpoolDetailCompletedHolder {
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_person)
    TextView mTvPerson;
    @BindView(R.id.tv_leave)
    TextView mTvLeave;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.ll_cancel)
    LinearLayout mLlCancel;
    @BindView(R.id.tvTag1)
    TextView tvTag1;
    @BindView(R.id.tvTag2)
    TextView tvTag2;
    @BindView(R.id.ll_pas_list)
    LinearLayout mLlPasList;
    @BindView(R.id.rv_pas_list)
    RecyclerView mRvPasList;
    @BindView(R.id.ivParcel)
    CircleImageView ivParcel;

    private final View rootView;
    private final CarpoolOrderDetailPresenter presenter;
    private final CarpoolOrderDetailFragment fragment;
    private DetailPasAdapter passengerAdapter;
    /**
     * Replaced by the order list in bind; the adapter is built with this empty list and receives
     * the new one through setItems.
     */
    private List<DetailPasListEntity.ListPasInfoBean> passengers = new ArrayList<>();
    /**
     * Last non-empty parcel photo url. It is not cleared when a passenger without a photo is
     * bound, but the image is then hidden.
     */
    private String parcelPhotoUrl;

    public CarpoolDetailCompletedHolder(View rootView, CarpoolOrderDetailPresenter presenter, CarpoolOrderDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        tvTag1.setText(R.string.order_detail_btn_help);
        tvTag2.setText(R.string.order_detail_btn_complain);

        passengerAdapter = new DetailPasAdapter(passengers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mRvPasList.setLayoutManager(layoutManager);
        mRvPasList.setAdapter(passengerAdapter);

        // Picking a passenger highlights it, rebinds the fields and sets the status from that
        // passenger's own close and join status. An open order whose join status is neither 600
        // nor 700 gets null, which leaves the status text empty. The presenter's selected order
        // uuid is not changed here.
        passengerAdapter.setOnItemClickListener((position, item) -> {
            passengerAdapter.setActivePosition(position);

            bindPassenger(item);
            String status = null;
            if (item.getMainCloseStatus() == 0) {
                if (600 == item.getJoinStatus()) {
                    status = "已完成";
                }
                if (700 == item.getJoinStatus()) {
                    status = "已评价";
                }
            } else {
                status = "已取消";
            }
            mTvStatus.setText(status);
        });
    }

    /**
     * A null entity does nothing. Otherwise the order list must hold at least one passenger,
     * because the first one is read with get(0).
     */
    void bind(DetailPasListEntity entity) {
        if (entity == null) return;

        mTvOrderNo.setVisibility(View.GONE);
        passengers = entity.getOrderInfoList();
        DetailPasListEntity.ListPasInfoBean pasInfoBean = passengers.get(0);
        presenter.setSelectedOrderUuid(pasInfoBean.getOrderUuid());
        presenter.selectPassenger(pasInfoBean);
        // typeJoin 2 shows only the avatar; any other value shows the passenger list.
        if (pasInfoBean.getTypeJoin() == 2) {
            mLlPasList.setVisibility(View.GONE);
            mIvAvatar.setVisibility(View.VISIBLE);
        } else {
            mLlPasList.setVisibility(View.VISIBLE);
            mIvAvatar.setVisibility(View.GONE);
            passengerAdapter.setItems(passengers);
        }

        bindPassenger(pasInfoBean);
        updateStatusFromOrder(entity);
    }


    @NonNull
    private String buildPassengerCountText(DetailPasListEntity.ListPasInfoBean item) {
        String content = (item.getAdultNum() > 0 ? ",成人" + item.getAdultNum() + "人" : "")
                + " " + (item.getChildrenNum() > 0 ? ",儿童" + item.getChildrenNum() + "人" : "")
                + " " + (item.getInfantNum() > 0 ? ",幼儿" + item.getInfantNum() + "人" : "");
        return content.trim().replaceFirst("^,", "");
    }

    //更新当前订单是否完成
    private void updateStatusFromOrder(DetailPasListEntity entity) {
        // A main join status of 0 shows a toast and leaves the status text as it was.
        if (entity.getMainJoinStatus() == 0) {
            ToastUtil.getInstance().showToast("订单状态异常");
            return;
        }

        // Unlike the list click, the close status here comes from the order and the join status
        // from the first passenger. Open with 600 gives 已完成, open with 700 gives 已评价, closed gives
        // 已取消, and any other open case empties the text.
        DetailPasListEntity.ListPasInfoBean item = passengers.get(0);
        String status = null;
        if (entity.getMainCloseStatus() == 0) {
            if (600 == item.getJoinStatus()) {
                status = "已完成";
            }

            if (700 == item.getJoinStatus()) {
                status = "已评价";
            }
        } else {
            status = "已取消";
        }
        mTvStatus.setText(status);
    }

    private void bindPassenger(DetailPasListEntity.ListPasInfoBean item) {
        int typeModule = item.getTypeModule();
        String mobile = item.getPassengerMobile();
        // Shows only the last four characters, so a mobile ending in 5678 gives "尾号5678"; a
        // shorter number is shown whole.
        mTvInfo.setText(TextUtils.isEmpty(mobile) ? "" : "尾号" + mobile.substring(Math.max(0, mobile.length() - 4)));
        // typeModule 3 shows the passenger counts; any other value shows the parcel name.
        if (typeModule == 3) {
            mTvPerson.setText(buildPassengerCountText(item));
        } else {
            mTvPerson.setText(item.getParcelInfoName());
        }


        if (!TextUtils.isEmpty(item.getParcelPhoto())) {
            parcelPhotoUrl = item.getParcelPhoto();
            ivParcel.setVisibility(View.VISIBLE);
            Glide.with(rootView.getContext())
                    .load(item.getParcelPhoto())
                    .into(ivParcel);
        } else
            ivParcel.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(item.getRemark())) {
            mTvLeave.setText(item.getRemark());
        } else {
            mTvLeave.setText("");
        }

        // deparTime is read as epoch milliseconds and shown as hours and minutes only, so the date
        // is dropped.
        String departTime = DateUtil.formatDateQuietly(new Date(item.getDeparTime()), "HH:mm");
        mTvTime.setText(departTime);

        String start = item.getOriginAddress();
        String end = item.getDestAddress();
        mTvStart.setText(start);
        mTvEnd.setText(end);
        // An open order hides the cancel row and shows the fare unless it parses to zero or less
        // or the main order is closed: "35.5" shows 35.5元, while "0.00" hides the price row.
        // getTotalFare must hold a number, since parseDouble throws on null or other text. A
        // closed order shows the cancel row instead.
        if (item.getCloseStatus() == 0) {
            mLlCancel.setVisibility(View.GONE);
            if (Double.parseDouble(item.getTotalFare()) <= 0 || item.getMainCloseStatus() == 1) {
                mLlPrice.setVisibility(View.GONE);
            } else {
                showPrice(item.getTotalFare());
            }

        } else {
            mLlPrice.setVisibility(View.GONE);
            mLlCancel.setVisibility(View.VISIBLE);
        }
    }

    private void showPrice(String price) {
        mLlPrice.setVisibility(View.VISIBLE);
        mTvPrice.setText(price + "元");
    }

    @OnClick({R.id.tv_price_detail, R.id.tvTag1, R.id.tvTag2, R.id.ivParcel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTag1://帮助
                // Falls back to the contact_phone string when the presenter has no service number.
                String contact = presenter.getServiceTel();
                showServiceDialog(TextUtils.isEmpty(contact) ? fragment.getResources().getString(R.string.contact_phone) : contact);
                break;
            case R.id.tvTag2://投诉
                // Uses the uuid the presenter got in bind, which is that of the first passenger.
                OrderComplainActivity.start(fragment.getContext(), presenter.getSelectedOrderUuid());
                break;
            case R.id.ivParcel:
                // parcelPhotoUrl comes from the last bindPassenger that had a photo. The image is
                // visible, and so clickable, only when the current passenger has one.
                BigImageActivity.Companion.start(fragment.getContext(), parcelPhotoUrl);
                break;
        }
    }

    private void showServiceDialog(String contact) {
        CustomizeDialog customizeDialog = new CustomizeDialog(fragment.getContext());
        customizeDialog.builder()
                .setTitleText("客服电话")
                .setContentText(contact)
                .setPositiveButton("拨打电话", dialog -> callPhone(contact, dialog))
                .setNegativeButton("返回", CustomizeDialog::dismissDialog)
                .showDialog();
    }

    private void callPhone(String phone, CustomizeDialog dialog) {
        // Closes the dialog before dialing.
        dialog.dismissDialog();
        PhoneUtils.callPhone(fragment.getContext(), phone);
    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden holder takes no layout space.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
