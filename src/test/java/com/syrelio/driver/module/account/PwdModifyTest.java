package com.syrelio.driver.module.account;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.login.LoginTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.modify.PwdModifyActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.order.OrderTestKit;
import com.zenmevex.utils.encode.RandomUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Change the password of the logged-in driver, then log in again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PwdModifyTest extends WithStubServer {
    private UserRepository users;
    private PwdModifyActivity activity;

    /** With the config the launch loads, logs the driver in and opens the screen, as from the settings. */
    private void open(String phone) {
        users = Application.getAppComponent().getUserRepository();
        OrderTestKit.loginAs(phone);
        activity = Robolectric.buildActivity(PwdModifyActivity.class).setup().get();
    }

    private void change(String oldPwd, String newPwd, String again) {
        type(activity, R.id.et_old_pw, oldPwd);
        type(activity, R.id.et_new_pw, newPwd);
        type(activity, R.id.et_confirm_pw, again);
        click(activity, R.id.btn_confirm_change);
    }

    @Test
    public void changedPasswordAsksForANewLogin() {
        open("13800000004");
        change("123456", "abc12345", "abc12345");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("密码修改成功，请重新登录", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        awaitStarted(LoginActivity.class);
        assertFalse(users.isLogin());
        assertNotNull(users.reqLogin(RandomUtil.encode("13800000004"), RandomUtil.encode("abc12345")).toBlocking().first());
    }

    @Test
    public void wrongOldPasswordAndMismatchAreShown() {
        open("13800000002");
        change("999999", "abc12345", "abc12346");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        change("999999", "abc12345", "abc12345");
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
