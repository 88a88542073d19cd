/*
 * Validates a new password against the login config and submits the reset. resetPwd rereads the
 * config on each call and checks for empty input, then length, then (with complexity on)
 * RegUtils.isValidPassword. It encodes all four values with RandomUtil.encode and calls
 * userRepository.resetPwd on RxUtil schedulers with loading shown. Success shows a message and
 * tells the view where to navigate; failure goes to the inherited error handler. The request joins
 * the inherited subscriptions, and the fragment calls unsubscribe in onDestroy.
 */
package com.syrelio.driver.module.account.newpwd;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.RegUtils;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.encode.RandomUtil;

import javax.inject.Inject;

public class NewPwdPresenter extends BasePresenter implements NewPwdContract.Presenter {

    private UserRepository userRepository;

    private NewPwdContract.View view;

    private final ConfigRepository configRepository;

    /**
     * Recomputed at the start of every resetPwd.
     */
    private boolean pwdComplexity = true;

    @Inject
    public NewPwdPresenter(UserRepository repository, NewPwdContract.View view,ConfigRepository configRepository) {
        userRepository = repository;
        this.view = view;
        this.configRepository=configRepository;
    }

    private void showLoading() {
        view.setLoadingVisible(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    @Override
    public void resetPwd(String phone,String code, String idCard, String pwd) {
        ConfigValueEntity.LoginBean loginBean=getLoginConfig();
        pwdComplexity = (loginBean==null)||loginBean.isPwdComplexity();//未配置或配置为true启用密码复杂度规则，配置为false不启用
        // Checked first, so empty input gets the "enter password" message instead of a length
        // message.
        if (TextUtils.isEmpty(pwd)) {
            view.showMessage("请输入密码");
            return;
        }
        // With complexity on, "abcdefg" (7 characters) fails the length check, and 8 or more
        // characters go on to RegUtils. With it off, "abc123" passes.
        if (pwdComplexity){
            if (pwd.length() < 8) {
                view.showMessage("密码最少8位");
                return;
            }
            if (!RegUtils.isValidPassword(pwd)) {
                // Assumes the view is a Fragment to reach its resources.
                view.showMessage(((Fragment)view).getResources().getString(R.string.hint4));
                return;
            }
        } else{
            if (pwd.length() < 6) {
                view.showMessage("密码最少6位");
                return;
            }
        }

        // Loading shows on subscribe and hides after either success or error.
        subscriptions.add(userRepository.resetPwd(RandomUtil.encode(phone),RandomUtil.encode(code), RandomUtil.encode(idCard),RandomUtil.encode(pwd), AppConfig.getMode())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(this::onResetSuccess, this::onResetError));
    }

    @Override
    public ConfigValueEntity.LoginBean getLoginConfig() {
        return configRepository.getLoginConfig();
    }

    private void onResetSuccess(String success) {
        view.showMessage("密码修改成功，请重新登录");
        // True when the user repository holds a temp driver entity.
        view.navigateAfterReset(userRepository.getTempDriverEntity()!=null);
    }

    private void onResetError(Throwable e) {
        // network_error is the fallback message resource passed to the shared handler.
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    }
}
