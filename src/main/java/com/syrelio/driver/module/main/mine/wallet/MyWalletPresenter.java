/*
 * Feeds the wallet screen from two repositories. refresh asks the user repository to update, maps
 * its user-info stream to MyWalletVO, and delivers each result to view.showWallet; failures go
 * through onLoadError. isWithdrawalEnabled and getWithdrawalPeriod both pick the sidebar config
 * section that matches AppConfig.getMode(). getRuleExplain passes the config value straight
 * through.
 */
package com.syrelio.driver.module.main.mine.wallet;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.MyWalletVO;
import com.zenmevex.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class MyWalletPresenter extends BasePresenter implements MyWalletContract.Presenter {

    private final UserRepository userRepository;
    private final ConfigRepository configRepository;
    /**
     * Assigned once in the constructor; it is the view supplied by injection.
     */
    private MyWalletContract.View view;

    @Inject
    public MyWalletPresenter(MyWalletContract.View view, UserRepository userRepository,
                             ConfigRepository configRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
    }

    private void onWalletLoaded(MyWalletVO vo) {
        view.showWallet(vo);
    }

    /**
     * Errors are handed to the shared handler with the network-error string, and the pull-to-refresh
     * spinner is stopped.
     */
    private void onLoadError(Throwable e) {
        view.hideLoadingView();
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void refresh() {
        userRepository.refreshUserInfo();
        // Conversion to MyWalletVO happens before RxUtil.applySchedulers is composed in. Results
        // reach onWalletLoaded, and failures, including one thrown by createFrom, reach
        // onLoadError.
        userRepository.getUserInfo()
                .map(MyWalletVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onWalletLoaded, this::onLoadError);
    }

    @Override
    public boolean isWithdrawalEnabled() {
        ConfigValueEntity.SidebarBean sideBarConfig = configRepository.getSideBarConfig();
        ConfigValueEntity.SidebarBean.InviteBean bean;
        int mode = AppConfig.getMode();
        // 1 出租车 2 专车 3 拼车 4 快车
        switch (mode) {
            case 1:
                bean = sideBarConfig.getTaxi();
                break;
            case 2:
                bean = sideBarConfig.getSpecial();
                break;
            case 3:
                bean = sideBarConfig.getJoin();
                break;
            case 4:
                bean = sideBarConfig.getExpress();
                break;
            default:
                return false;
        }
        return bean.isDriverWithdrawal();
    }

    @Override
    public String getRuleExplain() {
        // Returned as stored; the fragment prepends ApiConfig.baseUrl and handles an empty value.
        return configRepository.getRuleExplain();
    }

    @Override
    public List<Integer> getWithdrawalPeriod() {
        // For modes outside 1 to 4 the result comes from this new, unfilled bean; the fragment
        // treats a null or empty list as no allowed day.
        ConfigValueEntity.SidebarBean.InviteBean bean = new ConfigValueEntity.SidebarBean.InviteBean();
        switch (AppConfig.getMode()) {
            case 1:
                bean = configRepository.getSideBarConfig().getTaxi();
                break;
            case 2:
                bean = configRepository.getSideBarConfig().getSpecial();
                break;
            case 3:
                bean = configRepository.getSideBarConfig().getJoin();
                break;
            case 4:
                bean = configRepository.getSideBarConfig().getExpress();
                break;
            default:
                break;
        }
        return bean.getWithdrawalPeriod();
    }
}
