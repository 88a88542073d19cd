package com.syrelio.driver.module.main.mine;

import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.main.mine.MineTestKit.awaitText;
import static com.syrelio.driver.module.main.mine.MineTestKit.text;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.syrelio.driver.R;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity;
import com.syrelio.driver.module.main.mine.message.MessageActivity;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab shows the driver's profile and opens the driver's pages. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends WithStubServer {
    @Test
    public void showsProfileAndOpensEachPage() {
        MineTestKit.login("13800000001");
        FragmentActivity host = MineTestKit.host(MineFragment.newInstance());
        awaitText(host, "张师傅");
        assertEquals("浙A·T1001", text(host, R.id.tv_plate));
        assertEquals("黄色 大众 出租车", text(host, R.id.tv_car));

        int[] rows = {R.id.rl_wallet, R.id.rl_evaluation, R.id.rl_statistical, R.id.rl_message,
                R.id.rl_help, R.id.rl_setting};
        Class<?>[] screens = {MyWalletActivity.class, EvaluationActivity.class,
                AssessmentStatisticalActivity.class, MessageActivity.class, HelpCenterActivity.class,
                SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(host, rows[i]);
            awaitStarted(screens[i].asSubclass(android.app.Activity.class));
        }
    }
}
