package com.syrelio.driver.data.config;

import com.syrelio.driver.data.entity.ConfigV2Entity;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.data.entity.OpenedEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.syrelio.driver.data.entity.privateNumberEntity;

import java.util.List;

import rx.Observable;

/**
 * Server configuration: the stored config values and the config calls.
 */
public interface ConfigSource {
    ConfigValueEntity.FaceBean cloudFace();
    ConfigValueEntity.OrderRemind cloudOrderRemind();
    String getAbout();
    String getAgrees();
    Observable<List<QueueCityEntity>> getCityList();
    ConfigValueEntity.CommonBean getCommonBean();
    ConfigValueEntity.DriverPayBean getDriverPayConfig();
    Observable<GovernEntity> getGovern();
    ConfigValueEntity.HomeBean getHomeConfig();
    ConfigValueEntity.LoginBean getLoginConfig();
    Observable<List<OpenedEntity>> getOpenedCity();
    String getPriceRules();
    Observable<String> getPrivacy();
    Observable<privateNumberEntity> getPrivateNumber(String passengerTelephone, String driverTelephone);
    String getRuleExplain();
    String getServiceTel();
    ConfigValueEntity.SidebarBean getSideBarConfig();
    Observable<ConfigV2Entity> getV2Config(boolean isReal);
    boolean isHttps();
    boolean isPrivacyNumber();
    Observable<String> payCallback(String orderUuid);
    Observable<String> removePayCache(String orderUuid);
}
