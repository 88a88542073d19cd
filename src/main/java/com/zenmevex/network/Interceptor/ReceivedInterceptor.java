package com.zenmevex.network.Interceptor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.SP;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Drops the stored login token when an answer's envelope says the token is not accepted
 * ({"code":401,...}), so the app is logged out from then on. The response itself is passed on
 * untouched; the converter reports the code as a RequestError.
 */
public class ReceivedInterceptor implements Interceptor {

    private static final int TOKEN_INVALID = 401;
    private static final long MAX_PEEK = 1024 * 1024;

    private final SP sp;

    public ReceivedInterceptor(SP sp) {
        this.sp = sp;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        MediaType type = body != null ? body.contentType() : null;
        if (type == null || !"json".equals(type.subtype())) {
            return response;
        }
        try {
            JSONObject envelope = JSON.parseObject(response.peekBody(MAX_PEEK).string());
            if (envelope != null && envelope.getIntValue("code") == TOKEN_INVALID) {
                RetrofitRequestTool.saveToken(sp, null);
            }
        } catch (RuntimeException e) {
            // not an envelope: nothing to check, the converter reports it
        }
        return response;
    }
}
