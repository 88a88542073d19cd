/*
 * Loads fare data for one order through three OrderRepository requests: fare items, the stored
 * order fare and the realtime fare. Each request uses the UUID from setOrderUuid and delivers an
 * OrderCostEntity to view.showCostDetail. Subscriptions go into the inherited container so
 * unsubscribe can cancel pending loads. Failures go to the base handler with the network-error
 * string, and the order-fare and realtime paths also log through KLog.
 */
package com.syrelio.driver.module.order.price;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

public class PriceDetailPresenter extends BasePresenter implements PriceDetailContract.Presenter {

    private PriceDetailContract.View view;
    private OrderRepository orderRepository;
    private UserRepository userRepository;
    private ConfigRepository configRepository;
    /**
     * Must be set before any load, since each load reads it when called.
     */
    private String orderUuid;

    @Inject
    public PriceDetailPresenter(PriceDetailContract.View view, OrderRepository orderRepository,
                                UserRepository userRepository, ConfigRepository configRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
    }

    @Override
    public void loadFareItems() {
        // PriceDetailActivity uses this load outside appointment and rental modes.
        subscriptions.add(orderRepository.reqFareItems(orderUuid)
                            .compose(RxUtil.applySchedulers())
                            .subscribe(this::onFareItemsLoaded,
                             this::onFareItemsError));
    }

    private void onFareItemsLoaded(OrderCostEntity costFee) {
        view.showCostDetail(costFee);
    }

    private void onFareItemsError(Throwable t) {
        handleErrorWithRepository(t, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadOrderFare() {
        // Reads the UUID through getOrderUuid, which returns the same field the other loads use
        // directly.
        subscriptions.add(orderRepository.orderFare(getOrderUuid()).compose(RxUtil.applySchedulers()).subscribe(
                costFee -> {
                    onOrderFareLoaded(costFee);
                },
                t -> {
                    onOrderFareError(t);
                }));
    }

    private void onOrderFareLoaded(OrderCostEntity costFee) {
        view.showCostDetail(costFee);
        KLog.s("order", getOrderUuid() + "");
    }

    private void onOrderFareError(Throwable t) {
        handleErrorWithRepository(t, R.string.network_error, view, userRepository);
        // Appending "" makes a null message log as the text "null".
        KLog.s("order", t.getLocalizedMessage() + "");
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void loadRealtimeFare() {
        // PriceDetailActivity uses this load when launched with CONFIG true in appointment or
        // rental mode.
        subscriptions.add(orderRepository.getRealtimeFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(costFee -> {
                    onRealtimeFareLoaded(costFee);
                },
                t -> {
                    onRealtimeFareError(t);
                }));
    }

    private void onRealtimeFareLoaded(OrderCostEntity costFee) {
        KLog.s("RealtimeFare", orderUuid);
        view.showCostDetail(costFee);
    }

    private void onRealtimeFareError(Throwable t) {
        handleErrorWithRepository(t, R.string.network_error, view, userRepository);
        KLog.s("RealtimeFare", t.getLocalizedMessage() + "," + orderUuid);
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public String getPriceRules() {
        // The activity appends this configured path to the API base URL to open the rule page.
        return configRepository.getPriceRules();
    }
}
