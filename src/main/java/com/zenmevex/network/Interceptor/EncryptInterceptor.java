package com.zenmevex.network.Interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Added only when AppConfig.isEncryptEnabled(). The servers this app talks to use plain
 * parameters and results, so requests and responses pass through unchanged.
 */
public class EncryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
