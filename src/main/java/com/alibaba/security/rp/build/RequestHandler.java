/*
 * JS bridge handler that turns a JSON request from the page into an HTTP call. execute reads url,
 * method and params, and replies with UNKNOWN_ERROR through the callback if the JSON is malformed
 * or url is missing. Otherwise it maps the method name and starts a FetchTask on a new thread,
 * handing it a ResultHandler built on this handler so the result comes back through that Handler.
 */
package com.alibaba.security.rp.build;

import android.os.Handler;
import android.taobao.windvane.jsbridge.WVResult;
import android.util.Log;

import com.alibaba.security.rp.utils.OkHttpManager;

import org.json.JSONObject;

public class RequestHandler extends BaseJsBridgeHandler {
    public static final String TAG = "F";
    public static final int ERROR_CODE = 10;
    public static final String ERROR_UNKNOWN = "UNKNOWN_ERROR";

    public RequestHandler() {}

    /**
     * Compares the upper-cased name with the toString of GET, PUT, DELETE and PATCH; anything
     * else, including null or an unknown name, falls back to POST. For example, get becomes GET
     * and HEAD becomes POST.
     */
    private OkHttpManager.HttpMethod parseMethod(String method) {
        if (method != null) {
            method = method.toUpperCase();
        }
        if (OkHttpManager.HttpMethod.GET.toString().equals(method)) {
            return OkHttpManager.HttpMethod.GET;
        }

        if (OkHttpManager.HttpMethod.PUT.toString().equals(method)) {
            return OkHttpManager.HttpMethod.PUT;
        }

        if (OkHttpManager.HttpMethod.DELETE.toString().equals(method)) {
            return OkHttpManager.HttpMethod.DELETE;
        }

        if (OkHttpManager.HttpMethod.PATCH.toString().equals(method)) {
            return OkHttpManager.HttpMethod.PATCH;
        }

        return OkHttpManager.HttpMethod.POST;
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public boolean execute(String params) {
        String url, method;
        String arrParamsCopy;
        try {
            JSONObject jsonObject = new JSONObject(params);
            if (jsonObject.has("url")) {
                url = jsonObject.getString("url");
            } else {
                url = null;
            }
            if (jsonObject.has("method")) {
                method = jsonObject.getString("method");
            } else {
                method = null;
            }
            JSONObject arrParams;
            if (jsonObject.has("params")) {
                // getJSONObject throws if params is present but not an object, such as a string,
                // and that lands in the catch below.
                arrParams = jsonObject.getJSONObject("params");
            } else {
                arrParams = new JSONObject();
            }
            Log.d(TAG, "url:" + url);
            Log.d(TAG, "method:" + method);
            Log.d(TAG, "arrParams:" + arrParams);

            // The string form is what FetchTask sends as the request parameters.
            arrParamsCopy = arrParams.toString();

            // The check comes after the logging, so a missing url still appears in the log, and
            // throwing routes it to the same error reply as malformed JSON.
            if (url == null) {
                throw new IllegalArgumentException("url can not be null");
            }
        } catch (Throwable e) {
            Log.e(TAG, "[parseParams] error: " + e.getMessage() + " params: " + params);
            WVResult err = new WVResult();
            err.addData("errorMsg", ERROR_UNKNOWN);
            this.callback.error(err);
            return false;
        }
        Handler handler = new ResultHandler(this);

        OkHttpManager.HttpMethod httpMethod = parseMethod(method);
        new Thread(new FetchTask(this, url, httpMethod, arrParamsCopy, handler)).start();

        // true only means the request was started; the response arrives later through the handler.
        return true;
    }
}
