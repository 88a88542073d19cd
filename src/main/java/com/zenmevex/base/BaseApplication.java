/*
 * Application subclass that initialises ToastUtil with itself as context once, when the
 * application is created.
 */
package com.zenmevex.base;

import android.app.Application;

import com.zenmevex.utils.ToastUtil;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
    }
}
