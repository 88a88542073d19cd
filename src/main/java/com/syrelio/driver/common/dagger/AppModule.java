/*
 * Supplies the Context given at construction, an SP built from that Context, and six Retrofit API
 * interfaces. Each API is made by RetrofitUtil.createApi with its own ApiConfig base URL and the
 * shared SP. createApi builds a fresh OkHttpClient on every call, so each API gets its own client,
 * and @Singleton makes each provider run once per component.
 */
package com.syrelio.driver.common.dagger;

import android.content.Context;

import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.api.CarpoolApi;
import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.common.RetrofitUtil;
import com.zenmevex.utils.SP;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private Context context;

    /**
     * The stored context is returned as the singleton Context binding, and provideSP builds its SP
     * from it.
     */
    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public SP provideSP(Context context) {
        return new SP(context);
    }

    @Provides
    @Singleton
    public DriverApi provideDriverApi(SP sp) {
        return RetrofitUtil.createApi(DriverApi.class, ApiConfig.getDriverUrl(), sp);
    }

    @Provides
    @Singleton
    public OrderApi provideOrderApi(SP sp) {
        // Order calls use the token base URL rather than a URL of their own.
        return RetrofitUtil.createApi(OrderApi.class, ApiConfig.getTokenUrl(), sp);
    }

    @Provides
    @Singleton
    CommonApi provideCommonApi(SP sp) {
        return RetrofitUtil.createApi(CommonApi.class, ApiConfig.getCommonUrl(), sp);
    }

    @Provides
    @Singleton
    ConfigApi provideConfigApi(SP sp) {
        return RetrofitUtil.createApi(ConfigApi.class, ApiConfig.getCommonV2Url(), sp);
    }

    @Provides
    @Singleton
    CarpoolApi provideCarpoolApi(SP sp) {
        return RetrofitUtil.createApi(CarpoolApi.class, ApiConfig.getDriverV1Url(), sp);
    }

    @Provides
    @Singleton
    DriverV2Api provideDriverV2Api(SP sp) {
        return RetrofitUtil.createApi(DriverV2Api.class, ApiConfig.getDriverV2Url(), sp);
    }
}
