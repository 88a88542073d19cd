package com.zenmevex.network.Interceptor;

import android.text.TextUtils;

import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.SP;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored login token as the "token" header on every request. Without a stored token the
 * request goes out unchanged.
 */
public class RequestInterceptor implements Interceptor {

    private final SP sp;

    public RequestInterceptor(SP sp) {
        this.sp = sp;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = RetrofitRequestTool.getToken(sp);
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
