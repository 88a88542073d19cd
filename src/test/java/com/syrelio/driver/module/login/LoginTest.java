package com.syrelio.driver.module.login;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.login.LoginTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.module.web.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest extends WithStubServer {
    private LoginActivity activity;

    @Before
    public void openLogin() {
        Application.getAppComponent().getConfigRepository().getV2Config(true).toBlocking().first();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void login(String phone, String password) {
        type(activity, R.id.et_login_phone, phone);
        type(activity, R.id.et_login_pwd, password);
        click(activity, R.id.ll_agreemanet);
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        click(activity, R.id.btn_login);
    }

    @Test
    public void loginOpensTheMainScreen() {
        login("13800000001", "123456");
        awaitStarted(MainActivity.class);
        assertTrue(Application.getAppComponent().getUserRepository().isLogin());
    }

    @Test
    public void wrongPasswordIsRefused() {
        login("13800000002", "654321");
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Application.getAppComponent().getUserRepository().isLogin());
    }

    @Test
    public void bannedAccountShowsTheBanDialog() {
        login("13800000005", "123456");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号被封", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("联系客服", ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("tel:4000000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void invalidPhoneAndMissingAgreementAreRefusedBeforeAnyRequest() {
        type(activity, R.id.et_login_phone, "23800000001");
        type(activity, R.id.et_login_pwd, "123456");
        click(activity, R.id.btn_login);
        assertEquals("请先勾选同意《服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.ll_agreemanet);
        click(activity, R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordSwitchClearButtonsAndAgreementLinks() {
        type(activity, R.id.et_login_phone, "13800000001");
        type(activity, R.id.et_login_pwd, "123456");
        EditText password = activity.findViewById(R.id.et_login_pwd);
        click(activity, R.id.iv_switch);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity, R.id.iv_switch);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity, R.id.img_phone_clear);
        click(activity, R.id.img_pwd_clear);
        assertEquals("", ((EditText) activity.findViewById(R.id.et_login_phone)).getText().toString() + password.getText());

        click(activity, R.id.tvUser);
        Intent page = awaitStarted(H5Activity.class);
        assertEquals(H5Type.USER_AGREEMENT, page.getSerializableExtra(H5Activity.EXTRA_TYPE));
        assertEquals(server.getBaseUrl() + "/h5/serviceAgreement", page.getStringExtra(H5Activity.EXTRA_URL));
        click(activity, R.id.tvPrivacy);
        assertEquals(server.getBaseUrl() + "/h5/privacyPolicy", awaitStarted(H5Activity.class).getStringExtra(H5Activity.EXTRA_URL));
    }

    @Test
    public void withRegistrationAndFaceCheckOnTheUnverifiedDriverStaysOut() {
        login("13800000001", "123456"); // a taxi driver who has logged in on this phone before
        awaitStarted(MainActivity.class);
        Application.getAppComponent().getUserRepository().logout();
        server.config(JSON.parseObject("{driverConfig:{login:{driverRegister:true},common:{faceRecognition:{taxi:{login:true}}}}}"));
        try {
            openLogin();
            click(activity, R.id.ll_agreemanet);
            click(activity, R.id.tv_register);
            assertEquals(server.getBaseUrl() + "/h5/agreement/yghlf743479e11e9bfbb00163e0c308d/select/business.yueyue",
                    awaitStarted(RegisterActivity.class).getStringExtra("URL"));
            click(activity, R.id.ll_agreemanet);
            login("13800000001", "123456");
            await(() -> ((EditText) activity.findViewById(R.id.et_login_pwd)).length() == 0);
            assertFalse(Application.getAppComponent().getUserRepository().isLogin());
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            server.config(JSON.parseObject("{driverConfig:{login:{driverRegister:false},common:{faceRecognition:{taxi:{login:false}}}}}"));
        }
    }
}
