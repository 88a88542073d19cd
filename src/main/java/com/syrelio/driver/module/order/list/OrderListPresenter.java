/*
 * Loads the fragment's order list through the order repository and tracks the next page to fetch.
 * loadOrderSummary requests page 1, replaces the list, fills the four summary views, and then sets
 * pageNumber to 2. loadMoreOrders requests pageNumber and advances it only after a page arrives.
 * reqOrderDetail shows a loading view, fetches one order, and opens either the ongoing screen or
 * the detail screen.
 */
package com.syrelio.driver.module.order.list;

import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderSummaryEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.OrderDataVO;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.zenmevex.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter implements OrderListContract.Presenter {

    private final OrderListContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;

    /**
     * Next page for loadMoreOrders; reset to 2 after each page-one load and raised by one for each
     * appended page.
     */
    private int pageNumber = 1;

    @Inject
    public OrderListPresenter(OrderListContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void loadOrderSummary(int rangeType, int userId, TextView orderNumberTextView, TextView orderAmountTextView, TextView unpaidOrderNumberTextView, TextView unpaidOrderAmountTextView) {
        subscriptions.add(orderRepository.reqOrderList(1, rangeType, userId)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(this::resetPage)
                .subscribe(vo -> showSummary(orderNumberTextView, orderAmountTextView, unpaidOrderNumberTextView, unpaidOrderAmountTextView, vo), this::onSummaryLoadError));
    }

    @Override
    public void loadMoreOrders(int rangeType, int userId) {
        subscriptions.add(orderRepository.reqOrderList(pageNumber, rangeType, userId)
                .flatMapIterable(OrderDataVO::getPageList)
                .map(OrderSummaryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnNext(list -> incrementPage())
                .subscribe(view::appendOrderList, this::onPageLoadError));
    }

    @Override
    public void reqOrderDetail(String uuid) {
        subscriptions.add(orderRepository.reqOrderDetail(uuid, true)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showDetailLoading)
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(this::openOrder, this::onDetailError));
    }

    private void openOrder(OrderEntity order) {
        if (order.isOrderOngoing()) {
            view.openOngoingOrder(order.uuid);
        } else {
            view.openOrderDetail(order.uuid);
        }
    }

    private void resetPage() {
        pageNumber = 2;
    }

    private void incrementPage() {
        pageNumber++;
    }

    private void showDetailLoading() {
        view.setLoadingVisible(true);
    }

    private void showSummary(TextView orderNumberTextView, TextView orderAmountTextView, TextView unpaidOrderNumberTextView, TextView unpaidOrderAmountTextView, OrderDataVO pageData) {
        List<OrderSummaryEntity> list = pageData.getPageList();
        List<OrderSummaryVO> data = new ArrayList<>();
        for (OrderSummaryEntity entity : list) {
            data.add(OrderSummaryVO.createFrom(entity));
        }
        view.showOrderList(data);

        // Missing totals show as 0 or 0.00; present ones are shown through string concatenation,
        // with no further formatting.
        orderNumberTextView.setText(pageData.getOrderSum() == null ? "0" : "" + pageData.getOrderSum());
        orderAmountTextView.setText(pageData.getOrderFareSum() == null ? "0.00" : "" + pageData.getOrderFareSum());
        unpaidOrderNumberTextView.setText(pageData.getUnpaidOrderSum() == null ? "0" : "" + pageData.getUnpaidOrderSum());
        unpaidOrderAmountTextView.setText(pageData.getUnpaidOrderFareSum() == null ? "0.00" : "" + pageData.getUnpaidOrderFareSum());
    }

    private void onDetailError(Throwable e) {
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);
        // Once the error is handled, the list is reloaded so it shows current data again.
        view.reloadOrders();
    }

    private void onPageLoadError(Throwable e) {
        handleErrorWithView(e, R.string.network_error, view);
    }

    private void onSummaryLoadError(Throwable e) {
        handleErrorWithView(e, R.string.network_error, view);
    }
}
