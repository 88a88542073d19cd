package com.syrelio.driver.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseWebView;
import com.zenmevex.view.HeadView;

/**
 * The driver application (registration) web page, opened from the login screen.
 */
public class RegisterActivity extends BaseWebView {
    private static final String EXTRA_URL = "URL";
    private static final String EXTRA_TITLE = "TITLE";

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        pageUrl = getIntent().getStringExtra(EXTRA_URL);
        initDefaultWebView();
        loadContent();
    }
}
