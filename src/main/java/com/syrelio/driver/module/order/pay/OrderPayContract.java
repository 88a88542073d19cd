/*
 * Pairs the payment screen's view callbacks with the presenter actions that trigger them. The view
 * receives the price, channels, payment data and the final outcome. A caller sets the order id
 * before any pay method, because the presenter's payment requests use that id.
 */
package com.syrelio.driver.module.order.pay;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.WxpayInfo;

public interface OrderPayContract {
    interface View extends IBaseView<Presenter> {
        void showPrice(double money);

        void showPayError();

        void showWxPay(WxpayInfo entity);

        void showAlipay(String entity);

        void close();

        void showPayChannels(ConfigValueEntity.DriverPayBean driverPayBean);

        void showPaySuccess();
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        void init();

        /**
         * 微信支付
         */
        void payByWechat();

        /**
         * 余额支付
         */
        void payByBalance();

        /**
         *  支付宝支付
         */
        void payByAlipay();

        void onDestroy();
    }
}
