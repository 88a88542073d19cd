/*
 * Config and fare calls that post a fastjson JSONObject as the request body. The body is
 * serialized by the converter set up on Retrofit.
 */
package com.syrelio.driver.api;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.data.entity.ConfigV2Entity;
import com.syrelio.driver.data.entity.FareEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * <p>desc：公有的接口类</p>
 */
public interface ConfigApi {
    /**
     * 获取隐私政策
     *
     * @param jsonObject
     * @return
     */
    @POST("getPrivacyPolicy")
    Observable<String> fetchPrivacyPolicy(@Body JSONObject jsonObject);

    /**
     * 获取全局配置
     *
     * @param jsonObject
     * @return
     */
    @POST("getConfig/2")
    Observable<ConfigV2Entity> fetchConfigV2(@Body JSONObject jsonObject);

    /**
     * Unlike the other two paths here, this one sits under "token/".
     */
    @POST("token/crosstown/order/fareItems")
    Observable<FareEntity> fetchFareItems(@Body JSONObject jsonObject);
}
