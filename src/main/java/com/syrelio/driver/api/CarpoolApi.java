/*
 * Retrofit service for carpool city and line lookup, going on duty, queueing, and carpool orders.
 * Each method returns an RxJava Observable whose subscription sends one POST to a path relative to
 * the Retrofit base URL. Methods marked FormUrlEncoded send their @Field arguments as form fields;
 * methods with no parameters post an empty body. reqCarpoolOnDuty posts to the same
 * "token/work/on" path, with the same field names, as DriverApi.reqOnDuty. Detail, start and
 * complete are each keyed only by orderUuid and each return a CarpoolOrderEntity.
 */
package com.syrelio.driver.api;

import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.entity.LineCityEntity;
import com.syrelio.driver.data.entity.LineListEntity;
import com.syrelio.driver.data.entity.QueueEntity;
import com.syrelio.driver.module.vo.OrderDataVO;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * <p>desc：拼车相关接口</p>
 */
public interface CarpoolApi {
    /**
     * 请求获取拼车城市
     *
     * @return
     */
    @POST("token/join/queue/sites")
    @FormUrlEncoded
    Observable<List<LineCityEntity>> reqCarpoolLineCity(@Field("driLng") double lng,
                                                        @Field("driLat") double lat);

    /**
     * 请求获取拼车路线
     * @param lineCityId
     * @return
     */
    @POST("token/join/queue/list")
    @FormUrlEncoded
    Observable<List<LineListEntity>> reqCarpoolgetLineList(@Field("originSiteUuid") String lineCityId);

    /**
     * 请求拼车上班
     * @return 上班时间
     */
    @POST("token/work/on")
    @FormUrlEncoded
    Observable<String> reqCarpoolOnDuty(@Field("onWorkLng") double lng,
                                        @Field("onWorkLat") double lat,
                                        @Field("uploadText") String queuetime);

    /**
     * 请求排队接口
     * @param
     */
    @POST("token/join/queue/up")
    @FormUrlEncoded
    Observable<String> reqOnQueue(@Field("driLng") double lng,
                                  @Field("driLat") double lat,
                                  @Field("uploadText") String queuetime,
                                  @Field("siteUuid") String siteUuid);

    /**
     * 请求拼车排队状态
     *
     * @return
     */
    @POST("token/join/queue/status")
    Observable<QueueEntity> reqQueueStatus();

    /**
     * 请求取消排队
     *
     * @return
     */
    @POST("token/join/queue/down")
    Observable<String> reqOffQueue();

    /**
     * 首页-获取全部拼车待接单
     *
     * @return
     */
    @POST("token/join/home/order")
    Observable<List<CarpoolOrderEntity>> fetchHomeOrders();

    /**
     * 拼车订单之——获取查询列表
     *
     * @param nowPage 当前页
     */
    @POST("token/join/order/list")
    @FormUrlEncoded
    Observable<List<CarpoolOrderEntity>> fetchJoinOrderList(@Field("pageNo") int nowPage);

    /**
     * 获取拼车订单详情
     *
     * @return
     */
    @POST("token/join/order/info")
    @FormUrlEncoded
    Observable<CarpoolOrderEntity> reqDetailOrder(@Field("orderUuid") String orderUuid);

    /**
     * 拼车开始拼车订单
     *
     * @return
     */
    @POST("token/join/order/start")
    @FormUrlEncoded
    Observable<CarpoolOrderEntity> reqStartOrder(@Field("orderUuid") String orderUuid);

    /**
     * 完成拼车订单
     *
     * @return
     */
    @POST("token/join/order/complete")
    @FormUrlEncoded
    Observable<CarpoolOrderEntity> reqCompleteOrder(@Field("orderUuid") String orderUuid);

    /**
     * Sends nowPage under "nowPage", while fetchJoinOrderList uses "pageNo". The selectTime
     * argument goes out under the field name "type". startTime and endTime are sent as strings, so
     * the caller does the formatting. The reply is read as a single OrderDataVO, not as a list.
     */
    @POST("token/order/listNew")
    @FormUrlEncoded
    Observable<OrderDataVO> fetchOrderListNew(@Field("nowPage") int nowPage,
                                              @Field("type") int selectTime,
                                              @Field("businessType") int businessType,
                                              @Field("startTime") String startTime,
                                              @Field("endTime") String endTime);
}
