/*
 * Network-backed OrderSource that forwards each call to OrderApi and returns its Observable
 * unchanged. Some calls change with the driver's mode: home status, get on, grab, order detail,
 * depart, pick up, fare update and arrive. These first resolve a path segment through getApiPath,
 * which reads and may set the shared AppConfig mode. The cache and ignore-list methods do nothing
 * here or return null, and the refreshCache flag is ignored; OrderLocalSource is the one with
 * working versions of those.
 */
package com.syrelio.driver.data.order.remote;

import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.CancelDesEntity;
import com.syrelio.driver.data.entity.ComplainResultEntity;
import com.syrelio.driver.data.entity.InvitationEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.data.entity.OrderSummaryEntity;
import com.syrelio.driver.data.entity.WaitFare;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.data.order.OrderSource;
import com.syrelio.driver.module.vo.OrderDataVO;
import com.zenmevex.utils.SP;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class OrderRemoteSource implements OrderSource {

    private final OrderApi mOrderApi;
    private final SP sp;

    @Inject
    public OrderRemoteSource(OrderApi orderApi,SP sp) {
        this.mOrderApi = orderApi;
        this.sp=sp;
    }

    /**
     * 根据app运行模式获取apipath
     *
     * @return "order", "specialOrder" or "ExpressOrder"
     */
    private String getApiPath() {
        // Mode 0 is taken as unset, so the driver type stored in SP under DRIVER_TYPE is copied
        // into AppConfig before a path is chosen. The path is resolved when the request method is
        // called, not when the Observable is subscribed.
        if (AppConfig.getMode()==0) { //初始化的时候设置不可能为0，说明没有设定值
             AppConfig.setMode(sp.getInt("DRIVER_TYPE"));
        }
        // Normal mode maps to order and appointment mode maps to specialOrder; any other mode
        // falls through to ExpressOrder.
        if (AppConfig.isNormalMode()) {
            return "order";
        } else if (AppConfig.isAppointmentMode()){
            return "specialOrder";
        }
        AppConfig.isRentalMode();
        return "ExpressOrder";
    }

    @Override
    public Observable<OrderDataVO> reqOrderList(int page, int limit, int status) {
        // Unlike the status and trip calls, the order list sends no mode path.
        return mOrderApi.listNewOrders(page, limit, status);
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mOrderApi.getOrderStatus(getApiPath());
    }

    @Override
    public Observable<String> reqGetOn(String orderId, double lng, String address) {
        return mOrderApi.getOn(getApiPath(), orderId, lng, address);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String id) {
        return mOrderApi.getRealtimeFare(id);
    }

    @Override
    public Observable<String> payByBalance(String orderId) {
        return mOrderApi.payByBalance(orderId);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderId) {
        // The second argument is a fixed literal sent with every request, not read from the
        // device.
        return mOrderApi.getWxPayTradeUrl(orderId,"192.168.1.1");
    }

    @Override
    public Observable<String> payByAlipay(String orderId) {
        return mOrderApi.payByAlipay(orderId);
    }

    @Override
    public Observable<String> receiveCash(String id, String payment) {
        return mOrderApi.receiveCash(id, payment);
    }

    @Override
    public Observable<WaitFare> waitFare(String id) {
        return mOrderApi.waitFare(id);
    }

    /**
     * No ignored ids are recorded here; only OrderLocalSource stores them.
     */
    @Override
    public void ignoringOrder(String orderId) {

    }

    @Override
    public Observable<List<String>> ignoreList() {
        // Returns null rather than an Observable, so callers must not subscribe to this source's
        // result.
        return null;
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String id) {
        return mOrderApi.orderFare(id);
    }

    @Override
    public Observable<String> reqCancelOrder(String orderId, String otherReason, String reason) {
        return mOrderApi.cancelOrder(orderId, otherReason, reason);
    }

    @Override
    public Observable<InvitationEntity> isInvitation(String uuid) {
        return mOrderApi.isInvitation(uuid);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String uuid) {
        return mOrderApi.isComplain(uuid);
    }

    @Override
    public Observable<String> complainOrder(String id, String remark, int score) {
        // The third API argument is always passed as null.
        return mOrderApi.addComplaint(id, remark, null, score);
    }

    @Override
    public Observable<OrderEntity> reqGrab(String id) {
        return mOrderApi.grab(getApiPath(), id);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {
        return mOrderApi.getOrderInfo(getApiPath(), orderId);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean refreshCache) {
        // refreshCache is ignored: every detail request goes to the network with the current mode
        // path.
        return reqOrderDetail(orderId);
    }

    /**
     * No-op; caching happens only in OrderLocalSource.
     */
    @Override
    public void cacheOrder(OrderEntity order) {

    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String orderId) {
        return mOrderApi.canGrapOrders(orderId);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String id) {
        return mOrderApi.getFareItems(id);
    }

    @Override
    public Observable<String> reqDepart(String id, String address) {
        return mOrderApi.depart(getApiPath(), id, address);
    }

    @Override
    public Observable<String> reqPickUpPas(String id, String address) {
        return mOrderApi.pickUpPassenger(getApiPath(), id, address);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String id) {
        return mOrderApi.cancelDescription(id);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return mOrderApi.getAppointmentList();
    }

    @Override
    public Observable<String> confirmFare(String orderUuid, Integer highwayFare,Integer parkingFare, Integer otherFare, String uploadText) {
        return mOrderApi.confirmFare(orderUuid,highwayFare,parkingFare,otherFare,uploadText);
    }

    @Override
    public Observable<String> rushFare(String id) {
        return mOrderApi.rushFare(id);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String uuid) {
        return mOrderApi.getOrderPool(uuid);
    }

    @Override
    public Observable<String> reqUpdateFare(String uuid,double mileage, Double fixFare) {
        // The mileage is forwarded as the distance value, with fixFare unchanged, under the
        // current mode path.
        return mOrderApi.updateFare(getApiPath(),uuid,mileage,fixFare);
    }

    @Override
    public Observable<String> arrive(HashMap<String, Object> hashMap) {
        // The caller's map is sent as-is, so its keys must match what the arrive endpoint expects.
        return mOrderApi.arrive(getApiPath(),hashMap);
    }
}
