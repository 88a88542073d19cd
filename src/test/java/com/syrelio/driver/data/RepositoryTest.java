package com.syrelio.driver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.api.CarpoolApi;
import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.RetrofitUtil;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource_Factory;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.duty.local.DutyLocalSource;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource;
import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.order.local.OrderLocalSource_Factory;
import com.syrelio.driver.data.order.local.OrderLocalSource_MembersInjector;
import com.syrelio.driver.data.order.remote.OrderRemoteSource;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.data.user.local.UserLocalSource;
import com.syrelio.driver.data.user.remote.UserRemoteSource_Factory;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.SP;
import com.zenmevex.utils.encode.RandomUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import stubserver.StubServer;

/**
 * The repositories against the stub server, with the APIs built as the app builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private StubServer server;
    private Context context;
    private SP sp;
    private UserRepository userRepository;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(0, 0);
        ApiConfig.setBaseUrl(server.getBaseUrl());
        context = RuntimeEnvironment.getApplication();
        sp = new SP(context);
        userRepository = new UserRepository(new UserLocalSource(sp),
                UserRemoteSource_Factory.newUserRemoteSource(api(DriverApi.class, ApiConfig.getDriverUrl()),
                        api(DriverV2Api.class, ApiConfig.getDriverV2Url()), context), sp);
    }

    @After
    public void tearDown() {
        server.stop();
        AppConfig.setMode(0);
    }

    private <T> T api(Class<T> c, String url) {
        return RetrofitUtil.createApi(c, url, sp);
    }

    private DriverEntity login(String phone, String password) {
        return userRepository.reqLogin(RandomUtil.encode(phone), RandomUtil.encode(password)).toBlocking().single();
    }

    @Test
    public void loginKeepsTheSessionUntilLogout() {
        DriverEntity driver = login("13800000001", "123456");

        assertTrue(userRepository.isLogin());
        assertEquals(1, AppConfig.getMode());
        assertEquals(driver.uuid, userRepository.getLocalDriverUuid());
        userRepository.refreshUserInfo();
        // fetched again from the server with the stored token
        assertEquals(driver.uuid, userRepository.getUserInfo().toBlocking().single().uuid);

        userRepository.logout();
        assertFalse(userRepository.isLogin());
        assertEquals("", userRepository.getLocalDriverUuid());
    }

    @Test
    public void refusedLoginArrivesAsRequestErrorWithTheServersCode() {
        try {
            login("13800000001", "654321");
            fail();
        } catch (RequestError e) {
            assertEquals(1011, e.getErrCode());
        }
        assertFalse(userRepository.isLogin());
    }

    @Test
    public void firstLoginKeepsTheDriverAsTempWithoutSession() {
        login("13800000006", "123456");

        assertFalse(userRepository.isLogin());
        assertEquals("drv-first", userRepository.getTempDriverEntity().uuid);
    }

    @Test
    public void orderFromGrabToPayment() {
        DriverEntity driver = login("13800000001", "123456");
        JSONObject spec = new JSONObject();
        spec.put("driverUuid", driver.uuid);
        spec.put("passengerUuid", "pas-1");
        spec.put("typeTime", 1);
        String uuid = server.createOrder(spec).getString("uuid");
        OrderRepository orders = new OrderRepository(
                OrderLocalSource_Factory.create(OrderLocalSource_MembersInjector.create(() -> sp)).get(),
                new OrderRemoteSource(api(OrderApi.class, ApiConfig.getTokenUrl()), sp));

        assertEquals(210, orders.reqGrab(uuid).toBlocking().single().subStatus.intValue());
        orders.reqDepart(uuid, "").toBlocking().single();
        orders.reqGetOn(uuid, 0.5, "").toBlocking().single();
        HashMap<String, Object> arrive = new HashMap<>();
        arrive.put("orderUuid", uuid);
        arrive.put("tripDistance", 8.0);
        orders.arrive(arrive).toBlocking().single();
        orders.reqUpdateFare(uuid, 30.0, null).toBlocking().single();
        assertEquals(500, orders.reqOrderDetail(uuid, true).toBlocking().single().subStatus.intValue());
        orders.payByBalance(uuid).toBlocking().single();

        OrderEntity paid = orders.reqOrderDetail(uuid, true).toBlocking().single();
        assertEquals(4, paid.mainStatus.intValue());
        assertEquals(600, paid.subStatus.intValue());
        // without refresh the cached detail answers
        assertEquals(600, orders.reqOrderDetail(uuid, false).toBlocking().single().subStatus.intValue());
    }

    @Test
    public void configIsCachedForLaterReads() {
        ConfigApi configApi = api(ConfigApi.class, ApiConfig.getCommonV2Url());
        CommonApi commonApi = api(CommonApi.class, ApiConfig.getCommonUrl());
        DriverV2Api driverV2Api = api(DriverV2Api.class, ApiConfig.getDriverV2Url());
        new ConfigRepository(new ConfigLocalSource(sp),
                ConfigRemoteSource_Factory.newConfigRemoteSource(commonApi, configApi, driverV2Api))
                .getV2Config(true).toBlocking().single();
        server.stop();

        AppConfig.setMode(1);
        ConfigRepository cached = new ConfigRepository(new ConfigLocalSource(sp),
                ConfigRemoteSource_Factory.newConfigRemoteSource(commonApi, configApi, driverV2Api));
        assertEquals("/h5/about?t=1", cached.getAbout());
        assertEquals("4000000000", cached.getServiceTel());
        assertNotNull(cached.getLoginConfig());
        assertFalse(cached.cloudFace().isLogin());
    }

    @Test
    public void dutyOnAndOff() {
        login("13800000001", "123456");
        DutyRepository duty = new DutyRepository(new DutyLocalSource(), new DutyRemoteSource(
                api(DriverApi.class, ApiConfig.getDriverUrl()), api(DriverV2Api.class, ApiConfig.getDriverV2Url())));
        assertNull(duty.isWork());

        assertEquals("1", duty.reqDutyStatus(false).toBlocking().single());
        duty.reqOnDuty(120.16, 30.28, "").toBlocking().single();
        assertTrue(duty.isWork());
        assertEquals("2", duty.reqDutyStatus(true).toBlocking().single());

        duty.reqOffDuty(120.16, 30.28, "").toBlocking().single();
        assertFalse(duty.isWork());
        assertEquals("1", duty.reqDutyStatus(false).toBlocking().single());
    }

    @Test
    public void carpoolStateChange() {
        DriverEntity driver = login("13800000003", "123456");
        JSONObject spec = new JSONObject();
        spec.put("driverUuid", driver.uuid);
        String uuid = server.createOrder(spec).getString("uuid");
        CarpoolRepository carpool = new CarpoolRepository(api(CarpoolApi.class, ApiConfig.getDriverV1Url()),
                api(DriverV2Api.class, ApiConfig.getDriverV2Url()), api(ConfigApi.class, ApiConfig.getCommonV2Url()));

        CarpoolOrderEntity grabbed = carpool.grabOrder(uuid).toBlocking().single();
        DetailPasListEntity detail = carpool.stateChange(grabbed.mainOrderUuid, uuid, 410, null,
                30.28, 120.16, "", 0).toBlocking().single();

        assertNotNull(detail);
        assertEquals(410, server.order(uuid).getIntValue("joinStatus"));
    }
}
