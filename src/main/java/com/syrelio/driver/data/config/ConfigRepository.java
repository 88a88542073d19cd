/*
 * Configuration access that splits work between two sources. The local source answers the
 * synchronous getters for cached settings and page texts. The remote source answers the Observable
 * requests such as city lists, privacy text, private numbers and pay callbacks. getV2Config is the
 * one place that joins them: it builds a chain that parses a fetched ConfigV2Entity with fastjson
 * and writes the results into the local source, and it returns the local source's stream. Apart
 * from the two source references the repository holds no state.
 */
package com.syrelio.driver.data.config;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource;
import com.syrelio.driver.data.entity.CommonValueEntity;
import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.ConfigV2Entity;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.data.entity.OpenedEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.syrelio.driver.data.entity.privateNumberEntity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ConfigRepository implements ConfigSource {

    /**
     * Backs every synchronous getter here and the stream getV2Config returns, and receives the
     * values parsed from a fetched config.
     */
    private final ConfigLocalSource mConfigLocalSource;

    /**
     * Backs each method that returns an Observable, except for the stream that getV2Config hands
     * back.
     */
    private final ConfigRemoteSource mConfigRemoteSource;

    @Inject
    public ConfigRepository(ConfigLocalSource configLocalSource, ConfigRemoteSource configRemoteSource) {
        mConfigLocalSource = configLocalSource;
        mConfigRemoteSource = configRemoteSource;
    }

    @Override
    public ConfigValueEntity.FaceBean cloudFace() {
        return mConfigLocalSource.cloudFace();
    }

    @Override
    public ConfigValueEntity.OrderRemind cloudOrderRemind() {
        return mConfigLocalSource.cloudOrderRemind();
    }

    @Override
    public String getAbout() {
        return mConfigLocalSource.getAbout();
    }

    @Override
    public String getAgrees() {
        return mConfigLocalSource.getAgrees();
    }

    @Override
    public Observable<List<QueueCityEntity>> getCityList() {
        return mConfigRemoteSource.getCityList();
    }

    @Override
    public ConfigValueEntity.CommonBean getCommonBean() {
        return mConfigLocalSource.getCommonBean();
    }

    @Override
    public ConfigValueEntity.DriverPayBean getDriverPayConfig() {
        return mConfigLocalSource.getDriverPayConfig();
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return mConfigRemoteSource.getGovern();
    }

    @Override
    public ConfigValueEntity.HomeBean getHomeConfig() {
        return mConfigLocalSource.getHomeConfig();
    }

    @Override
    public ConfigValueEntity.LoginBean getLoginConfig() {
        return mConfigLocalSource.getLoginConfig();
    }

    @Override
    public Observable<List<OpenedEntity>> getOpenedCity() {
        return mConfigRemoteSource.getOpenedCity();
    }

    @Override
    public String getPriceRules() {
        return mConfigLocalSource.getPriceRules();
    }

    @Override
    public Observable<String> getPrivacy() {
        return mConfigRemoteSource.getPrivacy();
    }

    @Override
    public Observable<privateNumberEntity> getPrivateNumber(String passengerTelephone, String driverTelephone) {
        return mConfigRemoteSource.getPrivateNumber(passengerTelephone, driverTelephone);
    }

    @Override
    public String getRuleExplain() {
        return mConfigLocalSource.getRuleExplain();
    }

    @Override
    public String getServiceTel() {
        return mConfigLocalSource.getServiceTel();
    }

    @Override
    public ConfigValueEntity.SidebarBean getSideBarConfig() {
        return mConfigLocalSource.getSideBarConfig();
    }

    /**
     * For both values of isReal the stream handed back is the local source's; the remote chain
     * with its side effects is built only when isReal is true.
     */
    @Override
    public Observable<ConfigV2Entity> getV2Config(boolean isReal) {
        if (isReal) {
            // For each fetched entity, the driverConfig and commonConfig JSON strings are parsed
            // into ConfigValueEntity and CommonValueEntity and stored locally before any page URLs
            // are handled.
            return mConfigRemoteSource.getV2Config(isReal).doOnNext(configV2Entity -> {
                mConfigLocalSource.setConfigValue(JSON.parseObject(configV2Entity.getDriverConfig(), ConfigValueEntity.class));
                mConfigLocalSource.setCommonValue(JSON.parseObject(configV2Entity.getCommonConfig(), CommonValueEntity.class));
                // h5UrlConfig holds a JSON array of key/value entries; each entry with a known key
                // is saved to its own local slot, which getRuleExplain, getPriceRules, getAgrees
                // or getAbout later read.
                List<ConfigEntity> configEntityList = JSON.parseArray(configV2Entity.getH5UrlConfig(), ConfigEntity.class);
                for (ConfigEntity configEntity : configEntityList) {
                    // Keys other than the four listed match no case and are dropped; a repeated
                    // key is saved once per entry in array order; a null key throws, since
                    // switching on a null String fails.
                    switch (configEntity.key) {
                        case "ruleExplain":
                            mConfigLocalSource.saveRuleExplain(configEntity.value);
                            break;
                        case "priceRules":
                            mConfigLocalSource.savePriceRules(configEntity.value);
                            break;
                        case "userAgreement":
                            mConfigLocalSource.saveAgrees(configEntity.value);
                            break;
                        case "about":
                            mConfigLocalSource.saveAbout(configEntity.value);
                            break;
                    }
                }
            });
        }
        return mConfigLocalSource.getV2Config(isReal);
    }

    @Override
    public boolean isHttps() {
        return mConfigLocalSource.isHttps();
    }

    @Override
    public boolean isPrivacyNumber() {
        return mConfigLocalSource.isPrivacyNumber();
    }

    /**
     * Payment calls go straight to the remote source with the order id and do no local
     * bookkeeping.
     */
    @Override
    public Observable<String> payCallback(String orderUuid) {
        return mConfigRemoteSource.payCallback(orderUuid);
    }

    @Override
    public Observable<String> removePayCache(String orderUuid) {
        return mConfigRemoteSource.removePayCache(orderUuid);
    }
}
