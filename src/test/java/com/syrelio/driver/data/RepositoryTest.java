package com.syrelio.driver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.RetrofitUtil;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource_Factory;
import com.zenmevex.utils.SP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The config repository against the stub server, with the APIs built as the app builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private StubServer server;
    private SP sp;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(0, 0);
        ApiConfig.setBaseUrl(server.getBaseUrl());
        sp = new SP(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        AppConfig.setMode(0);
    }

    private <T> T api(Class<T> c, String url) {
        return RetrofitUtil.createApi(c, url, sp);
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
}
