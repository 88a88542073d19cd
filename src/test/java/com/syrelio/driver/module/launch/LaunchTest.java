package com.syrelio.driver.module.launch;

import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static com.syrelio.driver.module.login.LoginTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.home.carpool.CarpoolHomeFragment;
import com.syrelio.driver.module.order.OrderTestKit;
import com.syrelio.driver.module.web.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The app from its launcher against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaunchTest extends WithStubServer {
    private static Dialog dialogTitled(String title) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        return dialog;
    }

    @Test
    public void firstRunGoesFromConsentThroughGuideAndLoginToMain() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        dialogTitled("服务协议和隐私政策").findViewById(R.id.tv_confirm).performClick();
        Intent next = awaitStarted(GuideActivity.class);
        assertTrue(launch.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        click(guide, R.id.btn_guide_start);
        next = awaitStarted(LoginActivity.class);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_login_pwd, "123456");
        click(login, R.id.ll_agreemanet);
        click(login, R.id.btn_login);
        next = awaitStarted(MainActivity.class);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_main);
        assertEquals("首页", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());

        // consent and guide are seen once: the next start goes straight to the logged-in main screen
        Robolectric.buildActivity(LaunchActivity.class).setup();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void decliningTheTermsClosesTheAppAndAsksAgainNextTime() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        dialogTitled("服务协议和隐私政策").findViewById(R.id.tv_cancel).performClick();
        assertTrue(launch.isFinishing());

        Robolectric.buildActivity(LaunchActivity.class).setup();
        dialogTitled("服务协议和隐私政策");
    }

    @Test
    public void aConfigErrorGoesToLogin() {
        ApiConfig.setBaseUrl("http://127.0.0.1:1");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        dialogTitled("服务协议和隐私政策").findViewById(R.id.tv_confirm).performClick();
        awaitStarted(LoginActivity.class);
    }

    @Test
    public void theTwoLinksOpenTheServiceAgreementAndThePrivacyPolicy() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        TextView text = dialogTitled("服务协议和隐私政策").findViewById(R.id.tv_content);
        Spanned content = (Spanned) text.getText();
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(text);
        Intent page = awaitStarted(H5Activity.class);
        assertEquals(H5Type.USER_AGREEMENT, page.getSerializableExtra(H5Activity.EXTRA_TYPE));
        assertEquals(server.getBaseUrl() + "/h5/serviceAgreement", page.getStringExtra(H5Activity.EXTRA_URL));
        links[1].onClick(text);
        assertEquals(server.getBaseUrl() + "/h5/privacyPolicy", awaitStarted(H5Activity.class).getStringExtra(H5Activity.EXTRA_URL));
    }

    @Test
    public void aLoggedInCarpoolDriverStartsOnTheCarpoolScreens() {
        OrderTestKit.login("13800000003");
        Application.getAppComponent().getSP().putBoolean("firstPrivacy", false);
        Application.getAppComponent().getSP().putBoolean("IS_NOT_FIRST", true);
        AppConfig.setMode(0);
        RuntimeEnvironment.getApplication().onCreate(); // the app starts again

        Robolectric.buildActivity(LaunchActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStarted(MainActivity.class)).setup().get();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CarpoolHomeFragment));
    }
}
