/*
 * Runnable that RequestHandler starts on a new thread. It builds a request from the owner's
 * context, URL, method and JSON parameter string, runs it synchronously and posts the response
 * body to the given Handler. On any throwable it posts a message with a null obj instead; both
 * outcomes use the same what, so only obj tells them apart.
 */
package com.alibaba.security.rp.build;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.security.rp.utils.OkHttpManager;

import okhttp3.Request;

public class FetchTask implements Runnable{
    public final RequestHandler owner;
    public final OkHttpManager.HttpMethod method;
    public final String url;
    public final String params;
    public final Handler handler;

    public FetchTask(RequestHandler owner, String url, OkHttpManager.HttpMethod method, String params, Handler handler) {
        this.owner = owner;
        this.url = url;
        this.method = method;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public void run() {
        String result;
        try {
            Request request = OkHttpManager.buildRequest(owner.context, url, method, null, params);
            // execute blocks until the response arrives, and body().string() reads the whole body
            // into one string.
            result = OkHttpManager.getInstance().newCall(request).execute().body().string();
            Log.i(RequestHandler.getTag(), "require->"+url+ " result->"+ result);

            Message msg = Message.obtain();
            msg.what = RequestHandler.ERROR_CODE;
            msg.obj = result;
            handler.sendMessage(msg);
        } catch (Throwable e) {
            Log.e(RequestHandler.getTag(), e.getMessage()+"");
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = RequestHandler.ERROR_CODE;
            msg.obj = null;
            handler.sendMessage(msg);
        }
    }
}
