/*
 * Shared endpoints for privacy numbers, payment follow-up, region codes and crosstown queue sites.
 * fetchCrosstownQueueSites uses a path that starts with "/". Retrofit resolves such a path from
 * the host root, so it ignores any path in the base URL.
 */
package com.syrelio.driver.api;

import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.syrelio.driver.data.entity.privateNumberEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * <p>desc：公有的接口类</p>
 */
public interface CommonApi {

    /**
     * 获取隐私号码
     */
    @POST("privacyNum/queryBinding")
    @FormUrlEncoded
    Observable<privateNumberEntity> getPrivateNumber(@Field("orderUuid") String orderUuid,
                                             @Field("passengerMobile") String passengerMobile);

    /**
     * 通知服务端支付成功
     */
    @POST("pay/callback")
    @FormUrlEncoded
    Observable<String> payCallback(@Field("orderUuid") String orderUuid);

    /**
     * Sends only orderUuid as a form field, and reads the reply body as a String.
     */
    @POST("order/removePayCache")
    @FormUrlEncoded
    Observable<String> removePayCache(@Field("orderUuid") String orderUuid);

    /**
     * 获取地区编号列表
     */
    @POST("driver/getGovern")
    Observable<GovernEntity> getGovern();

    /**
     * 请求获取跨城城市
     *
     * @return
     */
    @POST("/api/v1/driver/token/crosstown/queueSite")
    Observable<List<QueueCityEntity>> fetchCrosstownQueueSites();
}
