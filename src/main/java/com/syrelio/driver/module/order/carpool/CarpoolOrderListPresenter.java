/*
 * Presenter for the carpool order list: it fetches order pages and totals from the carpool
 * repository on an IO thread and pushes the results to the view on the main thread.
 * queryOrderStats loads page 1, replaces the list and fills four summary TextViews; loadOrders
 * then appends later pages, using pageNo as a cursor. The last query arguments are kept in fields
 * so that an EventBus order event can run the same query again, which is why start must register
 * and destroy must unregister. reqOrderDetail fetches one order and asks the view to open it.
 */
package com.syrelio.driver.module.order.carpool;

import android.widget.TextView;

import com.socks.library.KLog;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.vo.OrderDataVO;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.StringHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarpoolOrderListPresenter extends BasePresenter implements CarpoolOrderListContract.Presenter {
    private final CarpoolOrderListContract.View view;
    private final CarpoolRepository carpoolRepository;
    private final UserRepository userRepository;

    /**
     * Page to request next in loadOrders; queryOrderStats sets it to 2 when it finishes, and every
     * successful loadOrders adds one.
     */
    private int pageNo = 1;
    /**
     * Last date filter passed to either query method; onOrderEvent reuses it.
     */
    private int dateType = 0;

    /**
     * These four views and the two dates are kept only so onOrderEvent can repeat the last
     * queryOrderStats call; until that call they are null.
     */
    private TextView tvOrderNumber;
    private TextView tvOrderAmount;
    private TextView tvUnpaidOrderNumber;
    private TextView tvUnpaidOrderAmount;
    private String startDate;
    private String endDate;

    @Inject
    CarpoolOrderListPresenter(CarpoolOrderListContract.View view,
                              CarpoolRepository carpoolRepository, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.carpoolRepository = carpoolRepository;
    }

    private void nextPage() {
        // Called only after a page has been shown, so a failed load keeps the same page number and
        // a later call asks for it again.
        pageNo++;
    }

    private void showOrders(OrderDataVO carpoolDataVO) {
        view.appendOrders(carpoolDataVO.getJoinPageList());
    }

    private void onLoadError(Throwable e) {
        handleRequestError(e, view, userRepository);
    }

    private void showLoading() {
        view.setLoadingVisible(true);
    }

    private void finishLoading() {
        // Runs through doAfterTerminate, so it hides the loader and resets paging after both
        // success and error.
        view.hideLoadingView();
        // The first page has been loaded, so further loads start at page 2
        pageNo = 2;
    }

    /**
     * Replaces the list with page 1, then writes the totals; each null total shows as "0" or
     * "0.00" instead of the text "null".
     */
    private void bindSummary(TextView tvOrderNumber,
                             TextView tvOrderAmount,
                             TextView tvUnpaidOrderNumber,
                             TextView tvUnpaidOrderAmount,
                             OrderDataVO orderDataVO) {
        view.showOrders(orderDataVO.getJoinPageList());
        // Each view is checked for null because onOrderEvent can replay the stored fields before
        // queryOrderStats has set them.
        if (tvOrderNumber != null) {
            tvOrderNumber.setText(orderDataVO.getOrderSum() == null ? "0" : orderDataVO.getOrderSum() + "");
        }
        if (tvOrderAmount != null) {
            // Amounts go through StringHelper.formatMoney on their string form; the null default
            // "0.00" is written directly.
            tvOrderAmount.setText(orderDataVO.getOrderFareSum() == null ? "0.00" : StringHelper.formatMoney(orderDataVO.getOrderFareSum() + ""));
        }
        if (tvUnpaidOrderNumber != null) {
            tvUnpaidOrderNumber.setText(orderDataVO.getUnpaidOrderSum() == null ? "0" : orderDataVO.getUnpaidOrderSum() + "");
        }
        if (tvUnpaidOrderAmount != null) {
            tvUnpaidOrderAmount.setText(orderDataVO.getUnpaidOrderFareSum() == null ? "0.00" : StringHelper.formatMoney(orderDataVO.getUnpaidOrderFareSum() + ""));
        }
    }

    private void onRequestError(Throwable error) {
        KLog.k(error);
        handleRequestError(error, view, userRepository);
    }

    private void showDetailLoading() {
        view.setLoadingVisible(true);
    }

    private void showOrderDetail(CarpoolOrderEntity orderEntity) {
        view.openOrderDetail(orderEntity.uuid);
    }

    private void onDetailError(Throwable error) {
        handleRequestError(error, view, userRepository);
        view.reload();
    }

    @Override
    public void queryOrderStats(int dateType,
                                TextView tvOrderNumber,
                                TextView tvOrderAmount,
                                TextView tvUnpaidOrderNumber,
                                TextView tvUnpaidOrderAmount,
                                String startDate, String endDate) {
        this.dateType = dateType;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderAmount = tvOrderAmount;
        this.tvUnpaidOrderNumber = tvUnpaidOrderNumber;
        this.tvUnpaidOrderAmount = tvUnpaidOrderAmount;
        this.startDate = startDate;
        this.endDate = endDate;
        // Always asks for page 1 whatever pageNo holds, because this call resets the list; the
        // parameters are passed in directly rather than read back from the fields.
        subscriptions.add(carpoolRepository.getCarpoolList(1, dateType, 3, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::finishLoading)
                .subscribe(
                        orderDataVO -> bindSummary(tvOrderNumber, tvOrderAmount, tvUnpaidOrderNumber, tvUnpaidOrderAmount, orderDataVO),
                        error -> onRequestError(error)
                ));
    }

    @Override
    public void start() {
        // Must run before events can reach onOrderEvent; destroy must undo it, or the bus keeps a
        // reference to this presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Reload the statistics when one of these order events arrives
        switch (event.type) {
            case 2004:
            case 3004:
            case 4001:
                // Repeats the last stats query with the stored arguments; if none was made yet,
                // dateType is 0 and the views and dates are null.
                queryOrderStats(this.dateType, this.tvOrderNumber, this.tvOrderAmount, this.tvUnpaidOrderNumber, this.tvUnpaidOrderAmount, this.startDate, this.endDate);
                break;
        }
    }

    @Override
    public void reqOrderDetail(String orderNo) {
        // RxUtil.applySchedulers sets the threads here; the loader is hidden after success or
        // failure, and on failure the view is also told to reload.
        subscriptions.add(carpoolRepository.reqDetailOrder(orderNo)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showDetailLoading)
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(
                        orderEntity -> showOrderDetail(orderEntity),
                        error -> onDetailError(error)
                ));
    }


    @Override
    public void loadOrders(int dateType, String startDate, String endDate) {
        this.dateType = dateType;
        // Uses the current pageNo and the dates given here, but stores only dateType, so an
        // event-driven reload uses the dates from the last queryOrderStats call.
        subscriptions.add(carpoolRepository.getCarpoolList(pageNo, dateType, 3, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        carpoolDataVO -> {
                            showOrders(carpoolDataVO);
                            // For example, after queryOrderStats pageNo is 2, so this call fetches
                            // page 2, appends it and moves pageNo to 3.
                            nextPage();
                        },
                        error -> onLoadError(error)
                ));
    }
}
