package com.syrelio.driver.module.main.mine;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static com.syrelio.driver.module.login.LoginTestKit.type;
import static com.syrelio.driver.module.main.mine.MineTestKit.awaitText;
import static com.syrelio.driver.module.main.mine.MineTestKit.find;
import static com.syrelio.driver.module.main.mine.MineTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawActivity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsActivity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordActivity;

import com.zenmevex.network.RetrofitRequestTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A withdrawal from the wallet lowers the withdrawable balance and shows in the records,
 * its details and the bills.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends WithStubServer {
    @Test
    public void withdrawalLowersBalanceAndIsRecorded() {
        MineTestKit.login("13800000002");
        ActivityController<MyWalletActivity> walletScreen = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity wallet = walletScreen.get();
        await(() -> "可提现96.00".equals(text(wallet, R.id.btn_withdrawal)));
        assertEquals("96.00", text(wallet, R.id.tv_balance));
        assertTrue(wallet.findViewById(R.id.btn_withdrawal).isEnabled());

        click(wallet, R.id.btn_withdrawal);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                awaitStarted(WithdrawActivity.class)).setup().get();
        type(withdraw, R.id.et_amount, "30");
        type(withdraw, R.id.et_account, "6222000000009999");
        type(withdraw, R.id.et_password, "123456");
        click(withdraw, R.id.btn_withdraw);
        await(withdraw::isFinishing);

        walletScreen.pause().resume();
        await(() -> "可提现66.00".equals(text(wallet, R.id.btn_withdrawal)));

        click(wallet, R.id.rl_withdrawal_record);
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class,
                awaitStarted(WithdrawRecordActivity.class)).setup().get();
        awaitText(records, "提现30.0元");
        ((View) find(records.getWindow().getDecorView(), "提现30.0元").getParent()).performClick();
        Intent detailsIntent = awaitStarted(WithdrawDetailsActivity.class);
        WithdrawDetailsActivity details = Robolectric.buildActivity(WithdrawDetailsActivity.class, detailsIntent).setup().get();
        await(() -> "6222000000009999".equals(text(details, R.id.tv_collect_account)));
        assertEquals("待审核", text(details, R.id.tv_statue));

        click(wallet, R.id.rl_bill);
        BillActivity bills = Robolectric.buildActivity(BillActivity.class, awaitStarted(BillActivity.class)).setup().get();
        awaitText(bills, "-30.00");
    }

    @Test
    public void aRefreshTheServerRefusesStopsTheSpinner() {
        MineTestKit.login("13800000004");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        await(() -> text(wallet, R.id.btn_withdrawal).startsWith("可提现"));
        RetrofitRequestTool.saveToken(Application.getAppComponent().getSP(), "expired");
        SwipeRefreshLayout pull = wallet.findViewById(R.id.swipe_refresh_layout);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) wallet.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void incompleteOrTooLargeWithdrawalIsRefused() {
        MineTestKit.login("13800000004");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        click(withdraw, R.id.btn_withdraw);
        assertEquals("请填写提现金额、收款账号和密码", ShadowToast.getTextOfLatestToast());

        type(withdraw, R.id.et_amount, "50");
        type(withdraw, R.id.et_account, "6222000000008888");
        type(withdraw, R.id.et_password, "123456");
        click(withdraw, R.id.btn_withdraw);
        await(() -> "提现金额须大于0且不超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
    }
}
