/*
 * Validates a phone number and ID card number locally, then sends both, each passed through
 * RandomUtil.encode, with AppConfig.getMode() to UserRepository.validate. On success the view is
 * told to open the code screen. On failure the error goes to the inherited
 * handleErrorWithRepository with a network-error message as fallback.
 */
package com.syrelio.driver.module.account.identity;

import android.text.TextUtils;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.RegUtils;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.encode.RandomUtil;

import javax.inject.Inject;

public class IdentifyPresenter extends BasePresenter implements IdentifyContract.Presenter {

    private UserRepository userRepository;
    private IdentifyContract.View view;


    @Inject
    public IdentifyPresenter(UserRepository userRepository, IdentifyContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    private void showLoading() {
        view.setLoadingVisible(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }



    /**
     * Only the phone and ID number as entered reach the view; the token is not used here.
     */
    private void onIdentifySuccess(String phone, String idCardNo, String token) {
        view.showCodeScreen(phone, idCardNo);
    }


    private void onIdentifyError(Throwable throwable) {

        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    }


    @Override
    public void verifyIdentity(String phone, String idCarNo) {
        if (TextUtils.isEmpty(phone)) {
            view.showMessageRes(R.string.login_empty_phone);
        } else if (!RegUtils.isPhoneNumber(phone)) {
            view.showMessageRes(R.string.login_error_phone);
        } else if (TextUtils.isEmpty(idCarNo)) {
            view.showMessageRes(R.string.empty_id_card);
        } else if (idCarNo.length() != 18 && idCarNo.length() != 15) {
            view.showMessageRes(R.string.error_id_card);
        } else {
            // Loading shows on subscribe and hides after either success or error; the subscription
            // goes into the inherited subscriptions container.
            subscriptions.add(userRepository.validate(RandomUtil.encode(phone), RandomUtil.encode(idCarNo), AppConfig.getMode())
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(this::showLoading)
                    .doAfterTerminate(this::hideLoading)
                    .subscribe(token -> onIdentifySuccess(phone, idCarNo, token), this::onIdentifyError));
        }
    }
}
