package com.syrelio.driver.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseWebView;
import com.syrelio.driver.config.H5Type;
import com.zenmevex.view.HeadView;

/**
 * Shows a web page (agreements, price rules, help articles, message links, about). The title is
 * the one passed in, or else the page type's title.
 */
public class H5Activity extends BaseWebView {
    public static final String EXTRA_TYPE = "H5_TYPE";
    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_TITLE = "TITLE";

    public static void start(Context context, H5Type type, String url) {
        startWithTitle(context, type, url, null);
    }

    public static void startWithTitle(Context context, H5Type type, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(EXTRA_TYPE, type);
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
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        H5Type type = (H5Type) getIntent().getSerializableExtra(EXTRA_TYPE);
        if (TextUtils.isEmpty(title) && type != null) {
            title = type.toString();
        }
        ((HeadView) findViewById(R.id.head_view)).setTitle(title);

        pageUrl = getIntent().getStringExtra(EXTRA_URL);
        initDefaultWebView();
        loadContent();
    }
}
