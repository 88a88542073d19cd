package com.syrelio.driver.module.main.mine;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static com.syrelio.driver.module.main.mine.MineTestKit.awaitText;
import static com.syrelio.driver.module.main.mine.MineTestKit.find;
import static com.syrelio.driver.module.main.mine.MineTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.MessageEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.main.mine.message.MessageActivity;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.web.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Messages, settings and broadcast volume. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingTest extends WithStubServer {
    private static int status(UserRepository users, String uuid) {
        for (MessageEntity m : users.getMsgList(1, 2).toBlocking().first()) {
            if (m.uuid.equals(uuid)) {
                return m.status;
            }
        }
        return -1;
    }

    @Test
    public void messageIsMarkedReadOpenedAndCleared() {
        UserRepository users = MineTestKit.login("13800000004");
        String uuid = server.sendMessage("drv-express", "路况提醒", "今晚有雨请慢行").getString("uuid");
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        awaitText(screen, "今晚有雨请慢行");
        ((View) find(screen.getWindow().getDecorView(), "今晚有雨请慢行").getParent().getParent()).performClick();
        Intent details = awaitStarted(MessageDetailsActivity.class);
        await(() -> status(users, uuid) == 2);
        MessageDetailsActivity opened = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        assertEquals("今晚有雨请慢行", text(opened, R.id.tv_content));

        click(screen, R.id.tx_head_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> find(screen.getWindow().getDecorView(), "今晚有雨请慢行") == null);
        assertEquals(-1, status(users, uuid));
    }

    @Test
    public void incomeMessageOpensWalletAndLinkMessageOpensPage() {
        MineTestKit.login("13800000001");
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        awaitText(screen, "订单D10000001收入31.50元");
        ((View) find(screen.getWindow().getDecorView(), "订单D10000001收入31.50元").getParent().getParent()).performClick();
        awaitStarted(MyWalletActivity.class);
        ((View) find(screen.getWindow().getDecorView(), "安全驾驶提醒").getParent().getParent()).performClick();
        awaitStarted(H5Activity.class);
    }

    @Test
    public void screenStaysOnAndDeletingTheAccountLogsOut() {
        UserRepository users = MineTestKit.login("13800000003");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(screen, R.id.switchView);
        assertTrue(users.getScreenStatue());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        click(screen, R.id.tv_del_account);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        awaitStarted(LoginActivity.class);
        assertFalse(users.isLogin());
    }

    @Test
    public void fixedVolumeIsKeptAndSystemVolumeStoredAsPercent() {
        UserRepository users = MineTestKit.login("13800000001");
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setStreamMaxVolume(15);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        VolumeActivity screen = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        SeekBar bar = screen.findViewById(R.id.seek_bar);

        click(screen, R.id.rl_immobilization_volume);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.setProgress(30);
        idle();
        assertTrue(users.isImmobilizationVolum());
        assertEquals(30, users.getImmobilizationVolumeSize());

        click(screen, R.id.rl_system_volume);
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(users.isImmobilizationVolum());
        assertEquals(46, users.getSystemVolumeSize());
    }
}
