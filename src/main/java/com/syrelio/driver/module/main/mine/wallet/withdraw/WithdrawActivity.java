package com.syrelio.driver.module.main.mine.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;

import rx.Subscription;

/**
 * 提现: amount, receiving account (Alipay 1 or bank card 2) and the login password go to
 * token/user/cash. On success the screen closes, and the wallet reloads the balance on resume.
 */
public class WithdrawActivity extends BaseActivity {

    private EditText mEtAmount;
    private EditText mEtAccount;
    private RadioGroup mRgType;
    private EditText mEtPassword;

    private UserRepository userRepository;
    private Subscription subscription;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        userRepository = getAppComponent().getUserRepository();
        mEtAmount = findViewById(R.id.et_amount);
        mEtAccount = findViewById(R.id.et_account);
        mRgType = findViewById(R.id.rg_type);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> withdraw());
    }

    private void withdraw() {
        String amount = mEtAmount.getText().toString().trim();
        String account = mEtAccount.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            showMessageRes(R.string.withdraw_incomplete);
            return;
        }
        int type = mRgType.getCheckedRadioButtonId() == R.id.rb_bank ? 2 : 1;
        subscription = userRepository.withdrawal(amount, account, type, password)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> setLoadingVisible(true))
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::onWithdrawn, this::onWithdrawError);
    }

    private void onWithdrawn(String message) {
        showMessage(TextUtils.isEmpty(message) ? getString(R.string.withdraw_submitted) : message);
        finish();
    }

    private void onWithdrawError(Throwable e) {
        if (e instanceof RequestError) {
            showMessage(e.getMessage());
        } else {
            showMessageRes(R.string.network_error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
