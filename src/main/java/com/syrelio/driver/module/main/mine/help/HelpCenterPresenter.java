/*
 * Loads FAQ entries for the help center and passes them to the view, and reads the customer
 * service number from configuration. loadFaqs() fetches the raw problems from the user repository,
 * converts each one to a FaqVO, collects them into one list and delivers it on the schedulers set
 * by RxUtil.
 */
package com.syrelio.driver.module.main.mine.help;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.FaqVO;
import com.zenmevex.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class HelpCenterPresenter extends BasePresenter implements HelpCenterContract.Presenter {

    HelpCenterContract.View view;
    UserRepository userRepository;

    private final ConfigRepository configRepository;

    @Inject
    public HelpCenterPresenter(UserRepository userRepository, HelpCenterContract.View view, ConfigRepository configRepository) {
        this.userRepository = userRepository;
        this.view = view;
        this.configRepository = configRepository;
    }

    // Hands the loaded list on as an Iterable so it can be flattened into single items
    static Iterable asIterable(List list) {
        return list;
    }

    private void stopRefreshing() {
        // Despite the method name, this only calls setLoadingVisible(false) on the view.
        view.setLoadingVisible(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showFaqs(List faqs) {
        view.showFaqs(faqs);
    }

    private void showNetworkError(Throwable throwable) {
        // The error goes to the base class handler together with the network_error message
        // resource, the view and the user repository.
        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    }


    @Override
    public String getServiceTel() {
        return configRepository.getServiceTel();
    }

    @Override
    public void loadFaqs() {

        // Each emitted list is flattened into single items, mapped and gathered again, so the view
        // receives one list per emission. On subscribe the view's loading flag is set to false,
        // and after success or error the loading view is hidden.
        userRepository.getProblems()
                .flatMapIterable(list -> list)
                .map(FaqVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> stopRefreshing())
                .doAfterTerminate( () -> hideLoading())
                .subscribe(this::showFaqs, this::showNetworkError);
    }


}
