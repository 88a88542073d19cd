/*
 * Implements ConfigSource against the network: the Observable-returning methods hand each request
 * to one of three injected API clients and return its stream unchanged. The synchronous getters
 * for cached configuration return null or false here, while ConfigLocalSource serves those values
 * from its store. Requests that need a body build a fastjson JSONObject in the method itself.
 */
package com.syrelio.driver.data.config.remote;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.data.config.ConfigSource;
import com.syrelio.driver.data.entity.ConfigV2Entity;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.ConfigValueEntity.CommonBean;
import com.syrelio.driver.data.entity.ConfigValueEntity.DriverPayBean;
import com.syrelio.driver.data.entity.ConfigValueEntity.FaceBean;
import com.syrelio.driver.data.entity.ConfigValueEntity.HomeBean;
import com.syrelio.driver.data.entity.ConfigValueEntity.LoginBean;
import com.syrelio.driver.data.entity.ConfigValueEntity.SidebarBean;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.data.entity.OpenedEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.syrelio.driver.data.entity.privateNumberEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ConfigRemoteSource implements ConfigSource {

    /**
     * The three clients are fixed at construction; each method uses exactly one of them.
     */
    private final CommonApi mCommonApi;
    private final ConfigApi mConfigApi;
    private final DriverV2Api driverV2Api;

    /**
     * The constructor is package-private, so outside this package instances come from injection or
     * from ConfigRemoteSource_Factory.
     */
    @Inject
    ConfigRemoteSource(CommonApi commonApi, ConfigApi configApi, DriverV2Api driverV2Api) {
        mCommonApi = commonApi;
        mConfigApi = configApi;
        this.driverV2Api = driverV2Api;
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return mCommonApi.getGovern();
    }

    @Override
    public Observable<List<QueueCityEntity>> getCityList() {
        // The city list comes from the crosstown queue sites endpoint.
        return mCommonApi.fetchCrosstownQueueSites();
    }

    @Override
    public Observable<String> payCallback(String orderId) {
        return mCommonApi.payCallback(orderId);
    }

    @Override
    public Observable<String> getPrivacy() {
        // The request body is a JSON object whose only field is "identity" with value 2.
        JSONObject object = new JSONObject();
        object.put("identity", 2);
        return mConfigApi.fetchPrivacyPolicy(object);
    }

    @Override
    public boolean isPrivacyNumber() {
        // This returns a constant false; the stored flag is read through
        // ConfigLocalSource.isPrivacyNumber instead.
        return false;
    }

    @Override
    public Observable<privateNumberEntity> getPrivateNumber(String orderId, String role) {
        return mCommonApi.getPrivateNumber(orderId, role);
    }

    @Override
    public Observable<String> removePayCache(String orderId) {
        return mCommonApi.removePayCache(orderId);
    }

    @Override
    public boolean isHttps() {
        return false;
    }

    @Override
    public CommonBean getCommonBean() {
        return null;
    }

    @Override
    public LoginBean getLoginConfig() {
        return null;
    }

    @Override
    public DriverPayBean getDriverPayConfig() {
        return null;
    }

    @Override
    public HomeBean getHomeConfig() {
        return null;
    }

    @Override
    public SidebarBean getSideBarConfig() {
        return null;
    }

    @Override
    public FaceBean cloudFace() {
        return null;
    }

    @Override
    public String getRuleExplain() {
        return null;
    }

    @Override
    public String getAgrees() {
        return null;
    }

    @Override
    public String getAbout() {
        return null;
    }

    @Override
    public String getPriceRules() {
        return null;
    }

    @Override
    public ConfigValueEntity.OrderRemind cloudOrderRemind() {
        return null;
    }

    @Override
    public Observable<ConfigV2Entity> getV2Config(boolean isOpendCity) {
        // The request is sent with an empty JSON object as its body.
        return mConfigApi.fetchConfigV2(new JSONObject());
    }

    @Override
    public Observable<List<OpenedEntity>> getOpenedCity() {
        // Opened cities come from DriverV2Api rather than CommonApi, again with an empty JSON
        // body.
        return driverV2Api.fetchManageInfo(new JSONObject());
    }

    @Override
    public String getServiceTel() {
        return null;
    }
}
