/*
 * Stores configuration in the injected SP key-value store and reads it back synchronously. The
 * setter methods (setConfigValue, setCommonValue and the save methods) write values under fixed
 * keys, and the matching getters read those same keys. The string and boolean getters fall back to
 * "" or false until the matching setter has run. cloudFace and cloudOrderRemind read a stored
 * section and return the sub-entry for the current AppConfig mode. The Observable-returning
 * ConfigSource methods return null here; those calls are served by ConfigRemoteSource.
 */
package com.syrelio.driver.data.config.local;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.data.config.ConfigSource;
import com.syrelio.driver.data.entity.CommonValueEntity;
import com.syrelio.driver.data.entity.ConfigV2Entity;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.ConfigValueEntity.CommonBean;
import com.syrelio.driver.data.entity.ConfigValueEntity.DriverPayBean;
import com.syrelio.driver.data.entity.ConfigValueEntity.FaceBean;
import com.syrelio.driver.data.entity.ConfigValueEntity.HomeBean;
import com.syrelio.driver.data.entity.ConfigValueEntity.LoginBean;
import com.syrelio.driver.data.entity.ConfigValueEntity.OrderBean;
import com.syrelio.driver.data.entity.ConfigValueEntity.OrderRemind;
import com.syrelio.driver.data.entity.ConfigValueEntity.SidebarBean;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.data.entity.OpenedEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.syrelio.driver.data.entity.privateNumberEntity;
import com.zenmevex.utils.SP;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ConfigLocalSource implements ConfigSource {

    /**
     * These keys are shared by the save methods and the getters below, so renaming one leaves
     * values stored under the old name unreachable.
     */
    private static final String AGREES = "agrees";
    private static final String ABOUT = "about";
    private static final String RULE_EXPLAIN = "ruleExplain";
    private static final String PRICE_RULES = "priceRules";
    /**
     * Every read and write in this class goes through this one store.
     */
    private SP mSP;

    @Inject
    public ConfigLocalSource(SP sP) {
        mSP = sP;
    }

    @Override
    public String getServiceTel() {
        // Stays "" until setCommonValue has stored a number.
        return mSP.getString("serviceTel", "");
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return null;
    }

    @Override
    public Observable<List<OpenedEntity>> getOpenedCity() {
        return null;
    }

    @Override
    public Observable<List<QueueCityEntity>> getCityList() {
        return null;
    }

    @Override
    public Observable<String> payCallback(String orderId) {
        return null;
    }

    @Override
    public Observable<String> getPrivacy() {
        return null;
    }

    @Override
    public boolean isPrivacyNumber() {
        // Stays false until setCommonValue has run.
        return mSP.getBoolean("isPrivacyNumber", false);
    }

    @Override
    public Observable<privateNumberEntity> getPrivateNumber(String orderId, String role) {
        return null;
    }

    @Override
    public Observable<String> removePayCache(String orderId) {
        return null;
    }

    @Override
    public boolean isHttps() {
        return mSP.getBoolean("isHttps", false);
    }

    @Override
    public CommonBean getCommonBean() {
        // The key must match the one setConfigValue writes; the same pairing holds for the other
        // section getters below.
        return mSP.getObject("commonConfig", CommonBean.class);
    }

    @Override
    public LoginBean getLoginConfig() {
        return mSP.getObject("loginConfig", LoginBean.class);
    }

    @Override
    public DriverPayBean getDriverPayConfig() {
        return mSP.getObject("driverPayConfig", DriverPayBean.class);
    }

    @Override
    public HomeBean getHomeConfig() {
        return mSP.getObject("homeConfig", HomeBean.class);
    }

    @Override
    public SidebarBean getSideBarConfig() {
        return mSP.getObject("sideConfig", SidebarBean.class);
    }

    /**
     * Maps the mode to a face entry: normal gives taxi, rental gives express, appointment gives
     * special and carpool gives join. The modes are tested in that order, so the first true check
     * decides. The method returns null if the common config or its face recognition part is null,
     * or if no mode check is true.
     */
    @Override
    public FaceBean cloudFace() {
        CommonBean configValue = this.getCommonBean();
        if (configValue != null) {
            ConfigValueEntity.FaceRecognitionBean recognition = configValue.getFaceRecognition();

            if (recognition != null) {
                if (AppConfig.isNormalMode()) {
                    return recognition.getTaxi();
                } else if (AppConfig.isRentalMode()) {
                    return recognition.getExpress();
                } else if (AppConfig.isAppointmentMode()) {
                    return recognition.getSpecial();
                } else if (AppConfig.isCarpoolMode()) {
                    return recognition.getJoin();
                }
            }
        }

        return null;
    }

    @Override
    public String getRuleExplain() {
        return mSP.getString(RULE_EXPLAIN, "");
    }

    @Override
    public String getAgrees() {
        return mSP.getString(AGREES, "");
    }

    @Override
    public String getAbout() {
        return mSP.getString(ABOUT, "");
    }

    @Override
    public String getPriceRules() {
        return mSP.getString(PRICE_RULES, "");
    }

    @Override
    public OrderRemind cloudOrderRemind() {
        // Only the whole section is null-checked, so a stored order config must carry a non-null
        // remind type before a mode branch dereferences it. The mode-to-entry mapping and its
        // order match cloudFace.
        OrderBean configValue = mSP.getObject("orderConfig", OrderBean.class);

        if (configValue != null) {
            if (AppConfig.isNormalMode()) {
                return configValue.getRemindType().getTaxi();
            } else if (AppConfig.isRentalMode()) {
                return configValue.getRemindType().getExpress();
            } else if (AppConfig.isAppointmentMode()) {
                return configValue.getRemindType().getSpecial();
            } else if (AppConfig.isCarpoolMode()) {
                return configValue.getRemindType().getJoin();
            }
        }

        return null;
    }

    @Override
    public Observable<ConfigV2Entity> getV2Config(boolean isOpendCity) {
        return null;
    }

    /**
     * 保存配置参数
     *
     * @param value 配置值
     */
    public void setConfigValue(ConfigValueEntity value) {
        // value must be non-null, because its getters are called directly; each of the six
        // sections is then written whole, replacing what was stored before.
        CommonBean common = value.getCommon();
        LoginBean login = value.getLogin();
        DriverPayBean driverPay = value.getDriverPay();
        HomeBean home = value.getHome();
        SidebarBean sidebar = value.getSidebar();
        OrderBean order = value.getOrder();

        // Each key here must stay identical to its reader: "sideConfig" is read by
        // getSideBarConfig, and "orderConfig" is read only by cloudOrderRemind.
        mSP.putObject("commonConfig", common);           // 保存通用配置
        mSP.putObject("loginConfig", login);             // 保存登录页配置参数
        mSP.putObject("driverPayConfig", driverPay);     // 保存司机收款页配置参数
        mSP.putObject("homeConfig", home);               // 保存首页配置参数
        mSP.putObject("sideConfig", sidebar);            // 保存侧边栏配置参数
        mSP.putObject("orderConfig", order);             // 保存订单配置参数
    }

    /**
     * data must be non-null. The three keys are overwritten together, so the getters always see
     * values from the latest call.
     */
    public void setCommonValue(CommonValueEntity data) {
        // These values are the only source for isHttps, isPrivacyNumber and getServiceTel in this
        // class.
        mSP.putBoolean("isHttps", data.isHttps());
        mSP.putBoolean("isPrivacyNumber", data.isPrivacyNumber());
        mSP.putString("serviceTel", data.getServiceTel());
    }

    /**
     * Each save overwrites the single value at its key, so the matching getter returns the most
     * recent save, or "" if nothing has been saved.
     */
    public void saveRuleExplain(String rule) {
        mSP.putString(RULE_EXPLAIN, rule);
    }

    public void savePriceRules(String rule) {
        mSP.putString(PRICE_RULES, rule);
    }

    public void saveAgrees(String agrees) {
        mSP.putString(AGREES, agrees);
    }

    public void saveAbout(String about) {
        mSP.putString(ABOUT, about);
    }
}
