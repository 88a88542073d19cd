package com.syrelio.driver.module.order.complain;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.ComplainResultEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.ComplainVO;
import com.zenmevex.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the complaint reasons and the order's complaint state, and submits a complaint.
 */
public class OrderComplainPresenter extends BasePresenter implements OrderComplainContract.Presenter {

    private final OrderComplainContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private String orderUuid;

    @Inject
    public OrderComplainPresenter(OrderComplainContract.View view, OrderRepository orderRepository,
                                  UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    /**
     * A reason list with nothing to pick from is an error.
     */
    static void assertSelected(List<ComplainVO> reasons) {
        if (reasons == null || reasons.isEmpty()) {
            throw new IllegalStateException("no complaint reasons");
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        if (active) {
            loadReasons();
            loadComplaintState();
        }
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public void loadReasons() {
        subscriptions.add(userRepository.reqComplainMsg()
                .flatMapIterable(list -> list)
                .map(ComplainVO::createFrom)
                .toList()
                .map(ComplainListMapper.instance)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showComplainList, this::onError));
    }

    /**
     * Status 1 shows the complaint as being dealt with, 2 shows the result; 0 (none) leaves the
     * reason list.
     */
    @Override
    public void loadComplaintState() {
        subscriptions.add(orderRepository.isComplain(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showComplainState, this::onError));
    }

    private void showComplainState(ComplainResultEntity result) {
        if (result.status == 1) {
            view.showComplainDealing(orderUuid, result.reason);
        } else if (result.status == 2) {
            view.showComplainResult(orderUuid, result.reason, result.detail, true);
        }
    }

    @Override
    public void submitComplain(String reason, int opReplay) {
        subscriptions.add(orderRepository.complainOrder(orderUuid, reason, opReplay)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.setLoadingVisible(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(s -> view.showComplainDealing(orderUuid, reason), this::onError));
    }

    private void onError(Throwable e) {
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    }
}
