package com.zenmevex.network;

import com.zenmevex.utils.SP;

/**
 * The login token kept in SP: saved after login, sent by RequestInterceptor, dropped by
 * ReceivedInterceptor when the server no longer accepts it.
 */
public class RetrofitRequestTool {

    private static final String KEY_TOKEN = "token";

    private RetrofitRequestTool() {
    }

    /**
     * "" when no token is stored.
     */
    public static String getToken(SP sp) {
        return sp.getString(KEY_TOKEN, "");
    }

    /**
     * Null removes the token.
     */
    public static void saveToken(SP sp, String token) {
        sp.putString(KEY_TOKEN, token);
    }
}
