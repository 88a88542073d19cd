/*
 * Drives the order payment screen. init() registers on EventBus and sends the driver pay-channel
 * config to the view. Each pay method requests payment data for orderUuid from OrderRepository,
 * shows a loading view while the request runs, and passes the result to the view. The three error
 * handlers share one branch on RequestError codes. Later outcomes arrive as PayEvent and
 * OrderEvent on the main thread. setOrderUuid must run before any pay method, and onDestroy() must
 * pair with init().
 */
package com.syrelio.driver.module.order.pay;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.event.PayEvent;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayPresenter extends BasePresenter implements OrderPayContract.Presenter {
    private OrderPayContract.View view;
    private OrderRepository orderRepository;
    private UserRepository userRepository;
    private ConfigRepository configRepository;
    /**
     * Read by every repository call here; it stays null until setOrderUuid is called.
     */
    private String orderUuid;

    @Inject
    public OrderPayPresenter(OrderPayContract.View view, OrderRepository orderRepository,
                             UserRepository userRepository, ConfigRepository configRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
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
    public void init() {
        // EventBus throws if the same instance registers twice, so init() must run only once per
        // presenter. It must also run before any PayEvent or OrderEvent for this order is posted.
        EventBus.getDefault().register(this);
        ConfigValueEntity.DriverPayBean payBean = configRepository.getDriverPayConfig();
        view.showPayChannels(payBean);
    }

    @Override
    public void payByWechat() {
        // The subscription is kept in the inherited subscriptions collection. The loading view
        // appears at subscription and is hidden after either completion or error, because
        // doAfterTerminate runs on both.
        subscriptions.add(orderRepository.payByWechat(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showWechatLoading())
                .doAfterTerminate(() -> hideWechatLoading())
                .subscribe(entity -> showWechatPay(entity),
                        throwable -> handleWechatPayError(throwable)));
    }

    /**
     * 余额支付
     */
    public void payByBalance() {
        subscriptions.add(orderRepository.payByBalance(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showBalanceLoading())
                .doAfterTerminate(() -> hideBalanceLoading())
                .subscribe(entity -> showBalancePaySuccess(entity),
                        throwable -> handleBalancePayError(throwable)));
    }

    /**
     *  支付宝支付
     */
    public void payByAlipay() {
        // The Alipay result is a plain string that the view hands to AlipayUtils.
        subscriptions.add(orderRepository.payByAlipay(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showAlipayLoading())
                .doAfterTerminate(() -> hideAlipayLoading())
                .subscribe(entity -> showAlipayPayment(entity),
                        throwable -> handleAlipayPayError(throwable)));
    }

    /**
     * 调起支付宝支付
     *
     * @param entity 支付宝支付相关参数实体类
     */
    private void showAlipayPayment(String entity) {
        view.showAlipay(entity);
    }

    /**
     * 支付宝支付错误处理
     */
    private void handleAlipayPayError(Throwable throwable) {
        // Only RequestError is examined; any other throwable leaves the view and cache untouched.
        // Codes 30002 and 9001 go to showPaySuccess. Code 9000 shows the error message and returns
        // before the cache is cleared. Every other code goes to the shared handler with the
        // network_error text. All codes except 9000 then clear the payment cache. For example,
        // code 9000 with message m shows m and leaves the cache as it is.
        if (throwable instanceof RequestError) {
            RequestError rerrCode = ((RequestError) throwable);
            if (rerrCode.getErrCode() == 30002) {
                view.showPaySuccess();
            } else if (rerrCode.getErrCode() == 9000) {
                view.showMessage(((RequestError) throwable).getMessage());
                return;
            } else if (rerrCode.getErrCode() == 9001) {
                view.showPaySuccess();
            } else {
                handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
            }

            //清除支付相关缓存
            clearPayCache();
        }
    }

    /**
     * 余额支付成功
     *
     * @param entity 响应实体类
     */
    private void showBalancePaySuccess(String entity) {
        // Shows its own message before showPaySuccess, which shows another message and closes the
        // screen.
        view.showMessage("余额支付成功");
        view.showPaySuccess();
    }

    /**
     * 显示余额支付错误
     *
     * @param throwable 错误实体类
     */
    private void handleBalancePayError(Throwable throwable) {
        // Mirrors handleAlipayPayError code for code, and the WeChat handler does too.
        if (throwable instanceof RequestError) {
            RequestError rerrCode = ((RequestError) throwable);
            if (rerrCode.getErrCode() == 30002) {
                view.showPaySuccess();
            } else if (rerrCode.getErrCode() == 9000) {
                view.showMessage(((RequestError) throwable).getMessage());
                return;
            } else if (rerrCode.getErrCode() == 9001) {
                view.showPaySuccess();
            } else {
                handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
            }

            //清除支付相关缓存
            clearPayCache();
        }
    }

    /**
     * 显示余额加载框
     */
    private void showBalanceLoading() {
        // Loading is shown through setLoadingVisible(true) but hidden through hideLoadingView(),
        // both from the base view interface.
        view.setLoadingVisible(true);
    }

    /**
     * 隐藏余额加载框
     */
    private void hideBalanceLoading() {
        view.hideLoadingView();
    }

    /**
     * 显示支付宝支付加载框
     */
    private void showAlipayLoading() {
        view.setLoadingVisible(true);
    }

    /**
     * 隐藏支付宝支付加载框
     */
    private void hideAlipayLoading() {
        view.hideLoadingView();
    }

    /**
     * 显示微信支付加载框
     */
    private void showWechatLoading() {
        view.setLoadingVisible(true);
    }

    /**
     * 隐藏微信支付加载框
     */
    private void hideWechatLoading() {
        view.hideLoadingView();
    }

    /**
     * 微信支付
     *
     * @param entity 微信支付相关参数实体类
     */
    private void showWechatPay(WxpayInfo entity) {
        view.showWxPay(entity);
    }

    /**
     * 微信支付错误处理
     *
     * @param throwable 错误实体类
     */
    private void handleWechatPayError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError rerrCode = ((RequestError) throwable);
            if (rerrCode.getErrCode() == 30002) {
                view.showPaySuccess();
            } else if (rerrCode.getErrCode() == 9000) {
                view.showMessage(((RequestError) throwable).getMessage());
                return;
            } else if (rerrCode.getErrCode() == 9001) {
                view.showPaySuccess();
            } else {
                handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
            }

            //清除支付相关缓存
            clearPayCache();
        }
    }

    /**
     * 确认支付回调
     */
    private void confirmPayCallback() {
        // The subscription is not added to subscriptions, and both the result and any error are
        // only logged.
        configRepository.payCallback(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(sss -> KLog.k(sss), sss -> KLog.k(sss));
    }

    /**
     * 清除支付相关缓存
     */
    private void clearPayCache() {
        configRepository.removePayCache(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(sss -> KLog.k(sss), sss -> KLog.k(sss));
    }

    // region 事件
    @Override
    public void onDestroy() {
        // Must pair with init(). Without it, EventBus keeps a reference to this presenter and
        // keeps delivering events to a view that is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Type 1 shows success and then calls confirmPayCallback, type 2 reports failure, and type
        // 3 clears the payment cache; other types are ignored. Delivery is on the main thread, so
        // view calls are allowed here.
        switch (event.type) {
            case 1:
                KLog.l("sss", "OrderPay");
                view.showPaySuccess();
                confirmPayCallback();
                break;
            case 2:
                view.showPayError();
                break;
            case 3:
                clearPayCache();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Type 2003 closes the screen and type 3007 updates the shown price from obj1; other types
        // are ignored.
        switch (event.type) {
            case 2003:
                view.close();
                break;
            case 3007:
                // For type 3007, event.obj1 must be a Double. Any other type throws
                // ClassCastException, and null fails when unboxed for showPrice.
                Double price = (Double) event.obj1;
                view.showPrice(price);
                break;
            default:
                break;
        }
    }
    //endregion
}
