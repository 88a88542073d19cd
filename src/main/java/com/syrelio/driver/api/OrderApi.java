package com.syrelio.driver.api;

import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.CancelDesEntity;
import com.syrelio.driver.data.entity.ComplainResultEntity;
import com.syrelio.driver.data.entity.InvitationEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.data.entity.OrderSummaryEntity;
import com.syrelio.driver.data.entity.WaitFare;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.module.vo.OrderDataVO;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * <p>desc：订单接口 (under the token url)</p>
 * path is the order kind of the driver's mode: "order" (taxi), "specialOrder" or "ExpressOrder".
 * uploadText is the JSON of the upload-location message taken at the step.
 */
public interface OrderApi {

    /**
     * 订单列表: type is the date range, businessType the driver's mode
     */
    @FormUrlEncoded
    @POST("order/listNew")
    Observable<OrderDataVO> listNewOrders(@Field("nowPage") int nowPage,
                                          @Field("type") int type,
                                          @Field("businessType") int businessType);

    /**
     * 首页订单状态
     */
    @POST("{path}/homeStatus")
    Observable<OrderHomeStatusEntity> getOrderStatus(@Path("path") String path);

    @FormUrlEncoded
    @POST("{path}/info")
    Observable<OrderEntity> getOrderInfo(@Path("path") String path,
                                         @Field("orderUuid") String orderUuid);

    /**
     * 预约单列表
     */
    @POST("order/appointmentList")
    Observable<List<OrderSummaryEntity>> getAppointmentList();

    /**
     * 订单池 around an area (adCode)
     */
    @FormUrlEncoded
    @POST("order/pool")
    Observable<List<OrderSummaryEntity>> getOrderPool(@Field("adCode") String adCode);

    /**
     * 抢单
     */
    @FormUrlEncoded
    @POST("{path}/grab")
    Observable<OrderEntity> grab(@Path("path") String path,
                                 @Field("orderUuid") String orderUuid);

    /**
     * 可抢订单数 around an area (adCode)
     */
    @FormUrlEncoded
    @POST("order/grabCount")
    Observable<CanGrapOrdersEntity> canGrapOrders(@Field("adCode") String adCode);

    /**
     * 到达上车地点
     */
    @FormUrlEncoded
    @POST("{path}/depart")
    Observable<String> depart(@Path("path") String path,
                              @Field("orderUuid") String orderUuid,
                              @Field("uploadText") String uploadText);

    /**
     * 出发去接乘客
     */
    @FormUrlEncoded
    @POST("{path}/pickUp")
    Observable<String> pickUpPassenger(@Path("path") String path,
                                       @Field("orderUuid") String orderUuid,
                                       @Field("uploadText") String uploadText);

    /**
     * 乘客上车
     */
    @FormUrlEncoded
    @POST("{path}/getOn")
    Observable<String> getOn(@Path("path") String path,
                             @Field("orderUuid") String orderUuid,
                             @Field("pickUpDistance") double pickUpDistance,
                             @Field("uploadText") String uploadText);

    /**
     * 到达目的地: orderUuid, tripDistance, destLng, destLat, dest address fields, uploadText,
     * tripRecording
     */
    @FormUrlEncoded
    @POST("{path}/arrive")
    Observable<String> arrive(@Path("path") String path,
                              @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("order/cancel")
    Observable<String> cancelOrder(@Field("orderUuid") String orderUuid,
                                   @Field("cancelReason") String cancelReason,
                                   @Field("uploadText") String uploadText);

    @FormUrlEncoded
    @POST("order/cancelDescription")
    Observable<CancelDesEntity> cancelDescription(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/isInvitation")
    Observable<InvitationEntity> isInvitation(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/isComplain")
    Observable<ComplainResultEntity> isComplain(@Field("orderUuid") String orderUuid);

    /**
     * 投诉乘客
     */
    @FormUrlEncoded
    @POST("order/complain")
    Observable<String> addComplaint(@Field("orderUuid") String orderUuid,
                                    @Field("content") String content,
                                    @Field("remark") String remark,
                                    @Field("type") int type);

    @FormUrlEncoded
    @POST("order/realtimeFare")
    Observable<OrderCostEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/fare")
    Observable<OrderCostEntity> orderFare(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/fareItems")
    Observable<OrderCostEntity> getFareItems(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/waitFare")
    Observable<WaitFare> waitFare(@Field("orderUuid") String orderUuid);

    /**
     * 确认费用: extra fees left null are not sent
     */
    @FormUrlEncoded
    @POST("order/confirmFare")
    Observable<String> confirmFare(@Field("orderUuid") String orderUuid,
                                   @Field("highwayFare") Integer highwayFare,
                                   @Field("parkingFare") Integer parkingFare,
                                   @Field("otherFare") Integer otherFare,
                                   @Field("uploadText") String uploadText);

    /**
     * 催款
     */
    @FormUrlEncoded
    @POST("order/rushFare")
    Observable<String> rushFare(@Field("orderUuid") String orderUuid);

    /**
     * 修改费用
     */
    @FormUrlEncoded
    @POST("{path}/updateFare")
    Observable<String> updateFare(@Path("path") String path,
                                  @Field("orderUuid") String orderUuid,
                                  @Field("meterFare") double meterFare,
                                  @Field("extraFare") Double extraFare);

    @FormUrlEncoded
    @POST("order/payByBalance")
    Observable<String> payByBalance(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/payByAlipay")
    Observable<String> payByAlipay(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/wxPay")
    Observable<WxpayInfo> getWxPayTradeUrl(@Field("orderUuid") String orderUuid,
                                           @Field("ip") String ip);

    /**
     * 收取现金
     */
    @FormUrlEncoded
    @POST("order/receiveCash")
    Observable<String> receiveCash(@Field("orderUuid") String orderUuid,
                                   @Field("uploadText") String uploadText);
}
