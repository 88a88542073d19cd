package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.WithdrawDetailsEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

/**
 * 提现详情
 */
public class WithdrawDetailsPresenter extends BasePresenter implements WithdrawDetailsContract.Presenter {

    private UserRepository userRepository;
    private WithdrawDetailsContract.View view;

    @Inject
    public WithdrawDetailsPresenter(UserRepository userRepository, WithdrawDetailsContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    private void showDetails(WithdrawDetailsEntity details) {
        view.showDetails(details);
    }

    private void showError(Throwable e) {
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadDetails(String cashUuid) {
        subscriptions.add(userRepository.getWithdrawInfo(cashUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.setLoadingVisible(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(this::showDetails, this::showError));
    }
}
