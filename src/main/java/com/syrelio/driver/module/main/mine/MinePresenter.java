package com.syrelio.driver.module.main.mine;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.MineVO;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

/**
 * Loads the driver's profile (cached user first, else the server's) each time the tab subscribes.
 */
public class MinePresenter extends BasePresenter implements MineContract.Presenter {

    private final MineContract.View view;
    private final UserRepository userRepository;
    private final ConfigRepository configRepository;

    @Inject
    public MinePresenter(MineContract.View view, UserRepository userRepository,
                         ConfigRepository configRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
    }

    @Override
    public void subscribe() {
        loadDriverInfo();
    }

    @Override
    public void loadDriverInfo() {
        subscriptions.add(userRepository.getUserInfo()
                .map(MineVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showDriverInfo,
                        e -> handleErrorWithRepository(e, R.string.network_error, view, userRepository)));
    }
}
