/*
 * Forwards duty requests to the network APIs and returns their Observables as they are. Status,
 * on-duty, off-duty and remind saving go through DriverApi, and the remind type is fetched through
 * DriverV2Api. The in-memory cache methods do nothing, and their getters return null.
 */
package com.syrelio.driver.data.duty.remote;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.data.duty.DutySource;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.module.vo.AddressVO;

import javax.inject.Inject;

import rx.Observable;

public class DutyRemoteSource implements DutySource {

    private final DriverApi mDriverApi;
    private final DriverV2Api driverV2Api;

    @Inject
    public DutyRemoteSource(DriverApi driverApi, DriverV2Api driverV2Api) {
        this.mDriverApi = driverApi;
        this.driverV2Api = driverV2Api;
    }

    @Override
    public void setWorkStatus(Boolean work) {

    }

    @Override
    public void cacheAddress(AddressVO vo) {

    }

    @Override
    public AddressVO getCacheAddress() {
        return null;
    }


    @Override
    public Boolean isWork() {
        return null;
    }

    @Override
    public Observable<String> reqDutyStatus(boolean isRefresh) {
        // The request carries the mode read from AppConfig at the moment of the call, and
        // isRefresh is not used.
        return mDriverApi.isWorking(AppConfig.getMode());
    }

    @Override
    public Observable<String> reqOnDuty(double lat, double lng,String address) {
        return mDriverApi.reqOnDuty(lat, lng,address);
    }

    @Override
    public Observable<String> reqOffDuty(double lat, double lng, String address) {
        return mDriverApi.reqOffDuty(lat, lng, address);
    }

    @Override
    public Observable<String> saveRemindType(OrderListenerEntity userRemindEntity) {
        // Serializes the entity to a JSON string and parses it back into a JSONObject, so the
        // request body carries the entity's serialized properties as key-value pairs.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(userRemindEntity));
        return mDriverApi.remindUser(jsonObject);
    }

    @Override
    public Observable<OrderListenerEntity> getRemindType() {
        // The remind type is requested with an empty JSON object as the body.
        return driverV2Api.fetchRemindType(new JSONObject());
    }
}
