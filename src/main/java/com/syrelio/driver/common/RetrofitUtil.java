package com.syrelio.driver.common;

import android.text.TextUtils;
import android.util.Log;

import com.zenmevex.network.Interceptor.EncryptInterceptor;
import com.zenmevex.network.Interceptor.ReceivedInterceptor;
import com.zenmevex.network.Interceptor.RequestInterceptor;
import com.zenmevex.network.converter.FastJsonConverterFactory;
import com.zenmevex.utils.SP;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitUtil {
    private RetrofitUtil() {
    }

    /**
     * Each call builds a separate OkHttpClient and Retrofit, so every API interface gets its own
     * client. BODY-level logging, only when the "OkHttp" log tag is loggable at DEBUG, records full
     * request and response bodies.
     */
    public static <T> T createApi(Class<T> c, String baseUrl, SP sp) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(Log.isLoggable("OkHttp", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new ReceivedInterceptor(sp))
                .addInterceptor(new RequestInterceptor(sp))
                .addInterceptor(logInterceptor);

        if (AppConfig.isEncryptEnabled()) {
            // 加密请求参数和返回结果
            builder.addInterceptor(new EncryptInterceptor());
        }

        OkHttpClient client = builder.build();

        // Retrofit rejects a base URL that does not end in "/". The placeholder only lets build()
        // succeed when no base URL is given.
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(baseUrl) ? "http://localhost/" : baseUrl) // 初始化时必须设定值, 因为Dynamic Url需要确定才可以
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(c);
    }
}
