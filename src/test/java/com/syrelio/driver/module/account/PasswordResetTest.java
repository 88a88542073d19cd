package com.syrelio.driver.module.account;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.login.LoginTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.account.code.CodeActivity;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.account.identity.IdentityActivity;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.login.WithStubServer;
import com.zenmevex.utils.encode.RandomUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Forgot password and first login: identity -> SMS code -> new password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordResetTest extends WithStubServer {
    private static <T extends FragmentActivity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** From the identity screen through the SMS code to the saved new password. */
    private void verifyAndSetPassword(IdentityActivity identityScreen, String phone, String idCard, String password) {
        type(identityScreen, R.id.et_id, idCard);
        click(identityScreen, R.id.tv_next);

        CodeActivity codeScreen = open(CodeActivity.class, awaitStarted(CodeActivity.class));
        await(() -> server.smsCode(phone) != null
                && ((TextView) codeScreen.findViewById(R.id.tv_notice)).getText().toString().contains(phone));
        ViewGroup codeInput = codeScreen.findViewById(R.id.code_input);
        ((EditText) codeInput.getChildAt(0)).setText(server.smsCode(phone));

        NewPwdActivity newPwdScreen = open(NewPwdActivity.class, awaitStarted(NewPwdActivity.class));
        type(newPwdScreen, R.id.et_new_pwd, password);
        click(newPwdScreen, R.id.btn_submit);
        await(() -> "密码修改成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_login_phone, "13800000003");
        click(login, R.id.tv_login_forget);
        Intent identity = awaitStarted(IdentityActivity.class);
        assertFalse(identity.getBooleanExtra("ISFIRSTLOGIN", true));

        IdentityActivity identityScreen = open(IdentityActivity.class, identity);
        type(identityScreen, R.id.et_id, "110101900101003");   // a 15-digit ID goes to the server, which knows no match
        click(identityScreen, R.id.tv_next);
        await(() -> "手机号与身份证号不匹配".equals(ShadowToast.getTextOfLatestToast()));
        verifyAndSetPassword(identityScreen, "13800000003", "110101199001010033", "abc12345");
        awaitStarted(LoginActivity.class);
        assertNotNull(Application.getAppComponent().getUserRepository()
                .reqLogin(RandomUtil.encode("13800000003"), RandomUtil.encode("abc12345")).toBlocking().first());
    }

    @Test
    public void firstLoginGoesThroughIdentityToTheDriverCard() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_login_phone, "13800000006");
        type(login, R.id.et_login_pwd, "123456");
        click(login, R.id.ll_agreemanet);
        click(login, R.id.btn_login);
        Intent identity = awaitStarted(IdentityActivity.class);
        IdentityActivity identityScreen = open(IdentityActivity.class, identity);
        assertFalse(identityScreen.findViewById(R.id.et_phone).isEnabled());

        verifyAndSetPassword(identityScreen, "13800000006", "110101199001010066", "abc12345");
        FirstLoginActivity card = open(FirstLoginActivity.class, awaitStarted(FirstLoginActivity.class));
        assertEquals("周师傅", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        click(card, R.id.tv_relogin);
        awaitStarted(LoginActivity.class);
    }
}
