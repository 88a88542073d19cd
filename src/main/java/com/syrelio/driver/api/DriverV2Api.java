package com.syrelio.driver.api;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.CarpoolHomeOrderEntity;
import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.entity.CarpoolOrderListEntity;
import com.syrelio.driver.data.entity.CarpoolPoolEntity;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.entity.HeatMapInfoEntity;
import com.syrelio.driver.data.entity.HeatmapCardEntity;
import com.syrelio.driver.data.entity.OpenedEntity;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;
import com.syrelio.driver.data.entity.TaskEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * <p>desc：公有的接口类</p>
 */
public interface DriverV2Api {

    /**
     * 获取可抢拼车订单数量
     *
     * @param jsonObject
     */
    @POST("token/crosstown/order/poolCount")
    Observable<CanGrapOrdersEntity> fetchPoolCount(@Body JSONObject jsonObject);

    /**
     * 获取拼车订单抢单配置
     *
     * @param jsonObject
     * @return
     */
    @POST("token/user/getRemindType")
    Observable<OrderListenerEntity> fetchRemindType(@Body JSONObject jsonObject);

    /**
     * 获取拼车订单送单配置
     *
     * @param jsonObject
     * @return
     */
    @POST("token/user/getManageInfo")
    Observable<List<OpenedEntity>> fetchManageInfo(@Body JSONObject jsonObject);

    /**
     * B端—获取拼车订单信息
     *
     * @param jsonObject
     * @return
     */
    @POST("token/crosstown/order/homeOrderInfo")
    Observable<List<CarpoolHomeOrderEntity>> fetchHomeOrderInfo(@Body JSONObject jsonObject);

    /**
     * B端—抢单（拼车订单）
     *
     * @param jsonObject
     * @return
     */
    @POST("token/crosstown/order/grabOrder")
    Observable<CarpoolOrderEntity> grabOrder(@Body JSONObject jsonObject);

    /**
     * B端拼车订单列表获取已结束拼车状态详情
     *
     * @param jsonObject
     * @return
     */
    @POST("token/crosstown/order/listDetail")
    Observable<DetailPasListEntity> fetchListDetail(@Body JSONObject jsonObject);

    /**
     * B端拼车订单列表变更拼车状态
     *
     * @param jsonObject
     * @return
     */
    @POST("token/crosstown/order/stateChange")
    Observable<DetailPasListEntity> changeState(@Body JSONObject jsonObject);

    /**
     * B端拼车订单格式化显示任务卡片
     *
     * @param jsonObject
     * @return
     */
    @POST("/api/v2/driver/token/crosstown/order/taskList")
    Observable<List<TaskEntity>> fetchTaskList(@Body JSONObject jsonObject);

    /**
     * B端拼车订单确认费用接口
     *
     * @param jsonObject
     * @return
     */
    @POST("token/crosstown/order/confirmFare")
    Observable<String> confirmFare(@Body JSONObject jsonObject);

    /**
     * 查询拼车订单列表信息
     *
     * @param jsonObject
     * @return
     */
    @POST("token/crosstown/order/listInfo")
    Observable<List<CarpoolOrderListEntity>> fetchListInfo(@Body JSONObject jsonObject);

    /**
     * 请求获取热力图配置
     *
     * @param jsonObject
     * @return
     */
    @POST("heat/map/config")
    Observable<HeatmapCardEntity> fetchHeatmapConfig(@Body JSONObject jsonObject);

    /**
     * 查询拼乘订单排座信息
     *
     * @param jsonObject
     * @return
     */
    @POST("token/crosstown/order/poolInfo")
    Observable<List<CarpoolPoolEntity>> fetchPoolInfo(@Body JSONObject jsonObject);


    /**
     * 请求获取热力图数据
     *
     * @param jsonObject
     * @return
     */
    @POST("heat/map/info")
    Observable<HeatMapInfoEntity> fetchHeatMapInfo(@Body JSONObject jsonObject);


    /**
     * "获取所有提货码"
     *
     * @param jsonObject
     * @return
     */
    @POST("token/join/order/parcel/getAllReceiptCode")
    Observable<List<ReceiptCodeEntity>> fetchAllReceiptCodes(@Body JSONObject jsonObject);

    /**
     * "校验提货码"
     *
     * @param jsonObject
     * @return
     */
    @POST("token/join/order/parcel/confirmReceiptCode")
    Observable<String> confirmReceiptCode(@Body JSONObject jsonObject);

    /**
     * 拼车订单列表调序
     *
     * @param jsonObject
     * @return
     */
    @POST("token/crosstown/order/sequenceChange")
    Observable<String> changeSequence(@Body JSONObject jsonObject);

    /**
     * 修改多单合并费用
     *
     * @param jsonObject
     * @return
     */
    @POST("token/crosstown/order/mergeAssignInfo")
    Observable<List<CarpoolOrderEntity>> fetchMergeAssignInfo(@Body JSONObject jsonObject);

    /**
     * 查询司机可发起多单合并的跨城订单
     *
     * @param jsonObject
     * @return
     */
    @POST("token/crosstown/order/upderway")
    Observable<List<CarpoolHomeOrderEntity>> fetchUnderway(@Body JSONObject jsonObject);
}
