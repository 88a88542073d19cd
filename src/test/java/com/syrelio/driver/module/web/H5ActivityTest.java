package com.syrelio.driver.module.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.config.H5Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void opensTheUrlItIsGivenUnderTheTypeTitle() {
        Application app = RuntimeEnvironment.getApplication();
        H5Activity.start(app, H5Type.PRICE_RULE, "http://127.0.0.1/h5/price");
        Intent intent = shadowOf(app).getNextStartedActivity();

        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/h5/price", shadowOf(webView).getLastLoadedUrl());
        assertEquals("计价规则", ((TextView) activity.findViewById(R.id.tv_head_title)).getText().toString());
    }
}
