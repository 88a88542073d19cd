/*
 * Sends a meter fare and an optional additional fare for one order to the order repository. On
 * success it tells the view to show the fares it sent. On failure it hands off to the shared error
 * handling with a network-error message. setOrderUuid must come before updateFare, because the
 * request and the view callback both use the stored id.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

public class PriceInputPresenter extends BasePresenter implements PriceInputContract.Presenter {
    private String orderUuid;
    private final PriceInputContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;

    @Inject
    public PriceInputPresenter(PriceInputContract.View view, OrderRepository orderRepository,
                               UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository  = userRepository;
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
    public void updateFare(double meterFare, Double additionalFare) {
        // The fare arguments are captured by the lambda, so the view later shows exactly the
        // values that were sent.
        orderRepository.reqUpdateFare(orderUuid, meterFare, additionalFare)
            .compose(RxUtil.applySchedulers())
            .subscribe(s -> onFareUpdated(meterFare, additionalFare, s), throwable -> onUpdateError(throwable));
    }

    /**
     * The response string s is ignored; success alone triggers the display.
     */
    private void onFareUpdated(double meterFare, Double additionalFare, String s) {
        view.showFare(orderUuid, meterFare, additionalFare);
    }

    private void onUpdateError(Throwable throwable) {
        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    }
}
