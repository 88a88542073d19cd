/*
 * Renders one card per TaskEntity and turns a slide on a card into either a payment request
 * through the presenter or a state-change upload to the driver API. Binding reads closeStatus and
 * joinStatus to decide which of the slide view, pay-status button, call icon and navigation icon
 * show, and what text they carry. Each card bound with closeStatus 0 is posted on the simple
 * EventBus under the "update_title" tag. A successful upload asks the presenter to reload the task
 * list for the item's main order.
 */
package com.syrelio.driver.module.task;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.RetrofitUtil;
import com.syrelio.driver.config.JoinState;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.entity.TaskEntity;
import com.syrelio.driver.module.fee.confirm.ConfirmFeeActivity;
import com.syrelio.driver.module.heatmap.MapNavigationActivity;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.syrelio.driver.widget.TaskSlideView;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.utils.DateUtil;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.utils.SP;
import com.zenmevex.utils.ToastUtil;
import com.zenmevex.view.refreshview.RefreshAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskListAdapter extends RefreshAdapter<TaskEntity> {

    private final TaskListPresenter presenter;

    /**
     * The list passed in is only scanned here; the adapter starts empty and the fragment later
     * fills it with replaceAll. Any item with joinStatus below 430 turns slideEnabled off for the
     * whole adapter. Example: statuses [430, 410] give false, so the 430 card shows a disabled
     * slide and an invisible navigation icon.
     */
    public TaskListAdapter(Context context, List<TaskEntity> data, TaskListPresenter presenter) {
        super(context, new ArrayList<>(), R.layout.item_task_list);

        this.presenter = presenter;
        for (TaskEntity taskEntity : data) {
            if (taskEntity.getJoinStatus() < 430) {
                slideEnabled = false;
                break;
            }
        }

    }

    /**
     * These hold the views of the card bound most recently. Handlers capture the item, and the
     * slide handler points slideView at its own card before submitAction resets it.
     */
    private Button payStatusButton;
    private ImageView callIcon;
    private ImageView gpsIcon;
    private TaskSlideView slideView;
    /**
     * Starts true, is cleared at most once in the constructor, and is read only by the 430/500
     * branch of bindStatusView.
     */
    private boolean slideEnabled = true;


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TaskEntity item) {

        payStatusButton = holder.findViewById(R.id.btn_pay_status);
        callIcon = holder.findViewById(R.id.iv_call);
        gpsIcon = holder.findViewById(R.id.iv_gps);
        slideView = holder.findViewById(R.id.slide_view);

        // Only an 11-character mobile yields a label: a fixed prefix plus characters 7 to 10. Any
        // other length, null or empty gives an empty string. Example: an 11-digit number ending in
        // 5678 shows the prefix followed by "5678".
        String mobile = !TextUtils.isEmpty(item.getPassengerMobile()) && item.getPassengerMobile().length() == 11 ? "尾号" + item.getPassengerMobile().subSequence(7, 11) : "";
        // getDeparTime is treated as epoch milliseconds and shown as 24-hour hours and minutes.
        String startTime = DateUtil.formatDateQuietly(new Date(item.getDeparTime()), "HH:mm");

        holder.setText(R.id.tv_start, item.getOriginAddress()) //起点
                .setText(R.id.tv_end, item.getDestAddress())  //终点
                .setText(R.id.tv_passenger, mobile) //手机尾号
                .setText(R.id.tv_time, startTime)  //出发时间
                .setText(R.id.tv_passengers, "乘客数量: " + item.getPassengerNum() + "人");  //乘车人数


        callIcon.setOnClickListener(v -> callPassenger(item, v));

        gpsIcon.setOnClickListener(v -> navigate(item, v));

        // closeStatus 0 is the only value that enables the slide and runs bindStatusView. Any
        // other value shows the pay-status button and a disabled call icon with the cancel image.
        if (item.getCloseStatus() == 0) {

            JoinState joinState = JoinState.Companion.getType(item.getCloseStatus(), item.getJoinStatus());

            callIcon.setEnabled(true);
            slideView.setVisibility(View.VISIBLE);
            slideView.setEnabled(true);
            payStatusButton.setVisibility(View.GONE);

            callIcon.setImageResource(R.drawable.order_icon_call);
            // The icon is kept in layout but hidden for ON_GOING items; bindStatusView may
            // override this right after.
            gpsIcon.setVisibility(joinState == JoinState.ON_GOING ? View.INVISIBLE : View.VISIBLE);

            // The field is overwritten by every later bind, so without this local copy the
            // listener's reset would act on the last-bound card instead of the swiped one.
            TaskSlideView boundSlideView = slideView;
            slideView.setOnSlideListener(() -> {
                slideView = boundSlideView;
                onSlideAction(item);
            });

            // This runs after the default setup above, so its per-status visibility choices take
            // precedence.
            bindStatusView(item);

        } else {

            payStatusButton.setVisibility(View.VISIBLE);

            slideView.setVisibility(View.GONE);

            callIcon.setEnabled(false);

            callIcon.setImageResource(R.drawable.cancel_icon_call);

        }

    }

    private void callPassenger(TaskEntity item, View v) {
        PhoneUtils.callPhone(getContext(), item.getPassengerMobile());
    }

    private void navigate(TaskEntity item, View v) {
        // Above 410 the route runs from the trip origin to the destination; at 410 or below it
        // runs from the driver's last known location to the origin. Example: 420 routes origin to
        // destination, 410 routes current position to origin.
        if (item.getJoinStatus() > 410) {
            MapNavigationActivity.start(getContext(),
                    new NaviLatLng(item.getOriginLat(), item.getOriginLng()),
                    new NaviLatLng(item.getDestLat(), item.getDestLng()));
        } else {
            AMapManager manager = new AMapManager(getContext());
            MapNavigationActivity.start(getContext(),
                    new NaviLatLng(manager.getLastLocation().getLatitude(), manager.getLastLocation().getLongitude()),
                    new NaviLatLng(item.getOriginLat(), item.getOriginLng()));
        }
    }

    private void onSlideAction(TaskEntity item) {
        // Status 520 asks the presenter for payment with the order fare instead of uploading a
        // state. A null presenter skips this, and unlike submitAction this path does not reset the
        // slide.
        if (item.getJoinStatus() == 520) {
            if (null != presenter) {
                presenter.requestPayment(item.getOrderFare(), item.getOrderUuid());
            }
        } else {
            submitAction(item);
        }
    }

    /**
     * Here the mobile label uses the last four characters of any mobile of length four or more,
     * unlike onBind's 11-character rule. Example: "1234567" becomes "4567", while "123" becomes
     * empty.
     */
    private void bindStatusView(TaskEntity item) {

        String mobile = item.getPassengerMobile();

        mobile = mobile != null && mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : "";

        if (item.getCloseStatus() == 1) {
            //已取消
            gpsIcon.setVisibility(View.GONE);
            slideView.setVisibility(View.GONE);

            payStatusButton.setVisibility(View.VISIBLE);

            payStatusButton.setBackgroundResource(R.drawable.bg_4c555c_4_radius);

            payStatusButton.setTextColor(Color.parseColor("#B9B9BC"));

            payStatusButton.setText("已取消");
        } else {

            int status = item.getJoinStatus();

            // Statuses not listed fall through to default and keep the settings onBind made.
            switch (status) {

                case 400: {
                    //行程开始
                    gpsIcon.setVisibility(View.GONE);
                    callIcon.setVisibility(View.VISIBLE);
                    slideView.setVisibility(View.VISIBLE);

                    payStatusButton.setVisibility(View.GONE);
                    slideView.setContent("行程开始");
                    break;
                }

                case 410: {
                    String content = "到达乘客尾号" + mobile + "上车地点";
                    //出发
                    gpsIcon.setVisibility(View.VISIBLE);
                    callIcon.setVisibility(View.VISIBLE);
                    slideView.setVisibility(View.VISIBLE);

                    payStatusButton.setVisibility(View.GONE);
                    slideView.setContent(content);
                    break;
                }

                case 420: {
                    String content = "乘客尾号" + mobile + "已上车";
                    //乘客上车
                    gpsIcon.setVisibility(View.INVISIBLE);
                    callIcon.setVisibility(View.VISIBLE);
                    slideView.setVisibility(View.VISIBLE);

                    payStatusButton.setVisibility(View.GONE);
                    slideView.setContent(content);
                    break;
                }

                // 430 and 500 share one slide text. Only these two apply slideEnabled, disabling
                // the slide and hiding the navigation icon when any constructor item was below
                // 430.
                case 430:
                case 500: {
                    String content = "乘客尾号" + mobile + "已到达目的地";
                    //乘客下车
                    callIcon.setVisibility(View.VISIBLE);
                    slideView.setVisibility(View.VISIBLE);

                    payStatusButton.setVisibility(View.GONE);
                    slideView.setContent(content);
                    slideView.setEnabled(slideEnabled);
                    gpsIcon.setVisibility(slideEnabled ? View.VISIBLE : View.INVISIBLE);
                    break;
                }

                case 510: {
                    slideView.setVisibility(View.GONE);

                    payStatusButton.setText("确认账单");
                    payStatusButton.setVisibility(View.VISIBLE);

                    payStatusButton.setTextColor(Color.parseColor("#FFFFFF"));
                    payStatusButton.setBackgroundResource(R.drawable.bg_00b975_4_radius);

                    // Each bind of a 510 card also starts ConfirmFeeActivity with the main and sub
                    // order UUIDs.
                    ConfirmFeeActivity.Companion.start(getContext(), 510, item.getMainOrderUuid(), item.getOrderUuid());
                    break;
                }

                case 520: {
                    // The template words are replaced with a label and the fare prefixed by the
                    // yuan sign, and the result is passed to setContent as font markup. Example: a
                    // fare of "12.5" puts "¥12.5元" in the second span.
                    String content = "<font color=#ffffff>passenger</font><font color=#FFD500>unPayTotal</font>"
                            .replace("passenger", "去支付")
                            .replace("unPayTotal", "\u00A5" + item.getOrderFare() + "元");
                    gpsIcon.setVisibility(View.INVISIBLE);
                    payStatusButton.setVisibility(View.GONE);
                    slideView.setVisibility(View.VISIBLE);
                    slideView.setContent(content);
                    break;
                }

                case 530:
                case 600:
                case 700: {
                    //已完成
                    String content;
                    // Only 530 uses the coloured payment markup; 600 and 700 get plain labels. All
                    // three are rendered on the button through Html.fromHtml.
                    if (item.getJoinStatus() == 530) {
                        content = "<font color=#ffffff>passenger</font><font color=#FFD500>unPayTotal</font>"
                                .replace("passenger", "待乘客尾号" + mobile + "支付")
                                .replace("unPayTotal", "\u00A5" + item.getOrderFare() + "元");
                    } else if (item.getJoinStatus() == 600) {
                        content = "已完成";
                    } else {
                        content = "已评价";
                    }
                    slideView.setVisibility(View.GONE);

                    gpsIcon.setVisibility(View.INVISIBLE);
                    callIcon.setVisibility(View.INVISIBLE);

                    payStatusButton.setVisibility(View.VISIBLE);
                    payStatusButton.setText(Html.fromHtml(content));

                    payStatusButton.setTextColor(Color.parseColor("#FFFFFF"));
                    payStatusButton.setBackgroundResource(R.drawable.bg_00b975_4_radius);
                    break;
                }


                default:
                    break;
            }

        }

        // Posted for each card that reaches this method, so the fragment title follows whichever
        // item was bound last.
        EventBus.getDefault().post(item, "update_title");

    }

    //上传状态订单
    public void uploadTaskAction(String code, TaskEntity entity) {
        // Two AMapManager instances each read the last location. The resulting point supplies both
        // the request's driver coordinates and the location message's lat/lng.
        LatLng mLatLng = new LatLng(new AMapManager(getContext()).getLastLocation().getLatitude(), new AMapManager(getContext()).getLastLocation().getLongitude());

        String uploadText = buildLocationMessage(1, mLatLng, code, entity);

        // The sent status is the step after the current one, from mapJoinStatus; unmapped statuses
        // send 0.
        int joinStatus = mapJoinStatus(entity.getJoinStatus());

        JSONObject object = new JSONObject();
        object.put("mainOrderUuid", entity.getMainOrderUuid());
        object.put("orderUuid", entity.getOrderUuid());
        object.put("joinStatus", joinStatus);
        object.put("receiptCode", "");
        object.put("driverLat", mLatLng.latitude);
        object.put("driverLng", mLatLng.longitude);
        object.put("uploadText", uploadText);
        // The body carries the main and sub order UUIDs, the next status, an empty receipt code,
        // the driver's coordinates, the serialized location message and taskModel 2.
        object.put("taskModel", 2);


        RetrofitUtil.createApi(DriverV2Api.class, ApiConfig.getDriverV2Url(), new SP(getContext()))
                .changeState(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> reloadTasks(entity, detail), throwable -> {
                    ToastUtil.getInstance().showToast("出现异常，请重试");
                });

    }

    /**
     * The response detail is ignored: only the main order UUID drives the reload, and a null
     * presenter means no reload happens.
     */
    private void reloadTasks(TaskEntity entity, DetailPasListEntity detail) {
        if (null != presenter) {
            presenter.getTaskList(entity.getMainOrderUuid());
        }

    }

    //构造上传状态
    public String buildLocationMessage(int bizStatus, LatLng mLatLng, String positionType, TaskEntity entity) {
        // Area code, bearing, speed, altitude and accuracy come from this separate last-location
        // read, while lat/lng come from the caller's mLatLng.
        AMapManager manager = new AMapManager(getContext());
        AMapLocation location = manager.getLastLocation();

        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        uploadLocationMessage.setAppid("YOUR_APP_ID");
        uploadLocationMessage.setBizStatus(bizStatus);
        uploadLocationMessage.setDriverType(AppConfig.getMode());
        uploadLocationMessage.setAreaCode(location.getAdCode());
        uploadLocationMessage.setLat(mLatLng.latitude);
        uploadLocationMessage.setLng(mLatLng.longitude);
        uploadLocationMessage.setPositionType(positionType);
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setAngle(location.getBearing());
        uploadLocationMessage.setSpeed(location.getSpeed());
        uploadLocationMessage.setElevation(location.getAltitude());
        uploadLocationMessage.setAccuracy(location.getAccuracy());
        // The current time in milliseconds, as a string, serves as the location id, so messages
        // built in the same millisecond share an id.
        uploadLocationMessage.setLocationUuid(System.currentTimeMillis() + "");
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        // Carries both the current status and the next one. Example: 410 gives mainJoinStatus 410
        // and joinStatus 420.
        uploadLocationMessage.setMainJoinStatus(entity.getJoinStatus());
        uploadLocationMessage.setMainOrderUuid(entity.getMainOrderUuid());
        uploadLocationMessage.setJoinStatus(mapJoinStatus(entity.getJoinStatus()));

        return JSON.toJSONString(uploadLocationMessage);

    }

    //上传状态码转换
    private int mapJoinStatus(int status) {

        // Advances one step along 100 or 400 to 410, then 420, 430, 500 and 600. Any status not
        // listed returns 0. Example: 430 returns 500, while 510 returns 0.
        int joinStatus = 0;

        switch (status) {

            case 100:
            case 400:
                joinStatus = 410;
                break;
            case 410:
                joinStatus = 420;
                break;

            case 420:
                joinStatus = 430;
                break;

            case 430:
                joinStatus = 500;
                break;

            case 500:
                joinStatus = 600;
                break;

        }

        return joinStatus;

    }

    //提交订单按钮
    public void submitAction(TaskEntity entity) {

        // Each listed status picks a position code and uploads. 430 and any unlisted status upload
        // nothing but still reach the reset below.
        String code = "SJCF";

        switch (entity.getJoinStatus()) {

            case 100:
            case 400:
                code = "SJCF";
                uploadTaskAction(code, entity);
                break;

            case 410:
                code = "SJDD";
                uploadTaskAction(code, entity);
                break;

            case 420:
                code = "CKSC";
                uploadTaskAction(code, entity);
                break;

            case 500:
                code = "CKXC";
                uploadTaskAction(code, entity);
                break;


        }

        // The reset happens even when nothing was uploaded. It targets the card the slide listener
        // restored into slideView before calling here.
        slideView.reset();

    }

}
