package com.syrelio.driver.module.account.modify;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.encode.RandomUtil;

import javax.inject.Inject;

/**
 * 修改密码: sends the old and the new password (token/user/resetByPsw); on success the driver has
 * to log in again.
 */
public class PwdModifyPresenter extends BasePresenter implements PwdModifyContract.Presenter {

    private final PwdModifyContract.View view;
    private final UserRepository userRepository;
    private final ConfigRepository configRepository;

    @Inject
    public PwdModifyPresenter(PwdModifyContract.View view, UserRepository userRepository,
                              ConfigRepository configRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
    }

    @Override
    public void resetPw(String newPwd, String oldPwd) {
        subscriptions.add(userRepository.resetPw(RandomUtil.encode(newPwd), RandomUtil.encode(oldPwd))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.setLoadingVisible(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(s -> view.showReloginDialog(), this::onResetError));
    }

    private void onResetError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            view.showError(((RequestError) throwable).getErrCode(), throwable.getMessage());
        } else {
            handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
        }
    }

    /**
     * Drops the local login, so the login screen asks for the new password.
     */
    @Override
    public void logout() {
        userRepository.logout();
        view.navigateToLogin();
    }

    @Override
    public ConfigValueEntity.LoginBean getLoginConfig() {
        return configRepository.getLoginConfig();
    }

    @Override
    public ConfigValueEntity.CommonBean getCommonConfig() {
        return configRepository.getCommonBean();
    }
}
