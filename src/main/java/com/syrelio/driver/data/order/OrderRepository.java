/*
 * Implements OrderSource by routing each order operation to either an injected remote source or an
 * injected local source. Almost every call passes its arguments straight to the remote source and
 * returns that Observable unchanged, so errors, threading and emission timing come from the remote
 * side. The ignore list is read and written only through the local source. Order detail is the one
 * path that combines both: it reads local first, and any entity fetched remotely is written into
 * the local cache through doOnNext before subscribers see it.
 */
package com.syrelio.driver.data.order;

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
import com.syrelio.driver.data.order.local.OrderLocalSource;
import com.syrelio.driver.data.order.remote.OrderRemoteSource;
import com.syrelio.driver.module.vo.OrderDataVO;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 订单数据中心
 */

public class OrderRepository implements OrderSource {
    /**
     * Both sources are final and set once by the constructor; the repository keeps no other state,
     * so all caching lives in mLocalSource.
     */
    private final OrderLocalSource mLocalSource;
    private final OrderRemoteSource mRemoteSource;

    /**
     * Injected constructor; the order of parameters is local then remote, and both are stored
     * without null checks.
     */
    @Inject
    public OrderRepository(OrderLocalSource localSource ,OrderRemoteSource remoteSource) {
        this.mLocalSource = localSource;
        this.mRemoteSource = remoteSource;
    }

    @Override
    public Observable<OrderEntity> reqGrab(String orderUuid) {
        return mRemoteSource.reqGrab(orderUuid);
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mRemoteSource.reqHomeStatus();
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid){
        /*
        先从本地取，本地取完再去调用接口获取最新的数据进行缓存更新
         */
        Observable<OrderEntity> local = mLocalSource.reqOrderDetail(orderUuid);
        // Caches each remotely fetched entity into the local source before emitting it, so a later
        // local-first lookup can find it.
        Observable<OrderEntity> remote = mRemoteSource.reqOrderDetail(orderUuid)
                .doOnNext(entity -> mLocalSource.cacheOrder(entity));
        // local is the first argument and remote the second, which keeps the local-first order
        // described above. The predicate passed to takeFirst is true only for non-null entities.
        return Observable.concat(local, remote)
                .takeFirst(entity -> entity != null);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return mRemoteSource.getAppointmentList();
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String orderUuid) {
        return mRemoteSource.canGrapOrders(orderUuid);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String orderUuid) {
        return mRemoteSource.getOrderPool(orderUuid);
    }

    @Override
    public Observable<String> reqPickUpPas(String orderUuid,String code) {
        return mRemoteSource.reqPickUpPas(orderUuid,code);
    }

    @Override
    public Observable<String> reqGetOn(String orderUuid, double pkokUpDistance, String address) {
        return mRemoteSource.reqGetOn(orderUuid,pkokUpDistance,address);
    }

    /**
     * extraFare is a boxed Double and may be null; it is forwarded unchanged next to the primitive
     * orderFare.
     */
    @Override
    public Observable<String> reqUpdateFare(String orderUuid, double orderFare, Double extraFare) {
        return mRemoteSource.reqUpdateFare(orderUuid,orderFare,extraFare);
    }

    @Override
    public Observable<InvitationEntity> isInvitation(String orderUuid) {
        return mRemoteSource.isInvitation(orderUuid);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String code) {
        return mRemoteSource.isComplain(code);
    }

    @Override
    public Observable<String> complainOrder(String orderUuid, String cause, int complainType) {
        return mRemoteSource.complainOrder(orderUuid,cause,complainType);
    }

    /**
     * The map is passed through untouched; this class neither reads nor adds keys, so the caller
     * builds the whole request body.
     */
    @Override
    public Observable<String> arrive(HashMap<String, Object> map) {
        return mRemoteSource.arrive(map);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return mRemoteSource.cancelDescription(orderUuid);
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String reason, String remark) {
        return mRemoteSource.reqCancelOrder(orderUuid,reason,remark);
  }

    @Override
    public Observable<WaitFare> waitFare(String orderUuid) {
        return mRemoteSource.waitFare(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return mRemoteSource.getRealtimeFare(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        return mRemoteSource.reqFareItems(orderUuid);
    }

    /**
     * The fare parts are boxed Integers, so null values are possible and are forwarded as is.
     */
    @Override
    public Observable<String> confirmFare(String orderUuid, Integer highwayFare, Integer parkingFare, Integer otherFare, String uploadText) {
        return mRemoteSource.confirmFare(orderUuid,highwayFare,parkingFare,otherFare,uploadText);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return mRemoteSource.orderFare(orderUuid);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderUuid) {
        return mRemoteSource.payByWechat(orderUuid);
    }

    @Override
    public Observable<String> payByAlipay(String orderUuid) {
        return mRemoteSource.payByAlipay(orderUuid);
    }

    @Override
    public Observable<String> receiveCash(String orderUuid, String serialCode) {
        return mRemoteSource.receiveCash(orderUuid,serialCode);
    }

    @Override
    public Observable<String> payByBalance(String orderUuid) {
        return mRemoteSource.payByBalance(orderUuid);
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return mRemoteSource.rushFare(orderUuid);
    }

    /**
     * page and pageSize are forwarded without bounds checks; paging rules belong to the remote
     * source.
     */
    @Override
    public Observable<OrderDataVO> reqOrderList(int orderStatus, int page, int pageSize) {
        return mRemoteSource.reqOrderList(orderStatus,page, pageSize);
    }

    @Override
    public void cacheOrder(OrderEntity entity) {

    }

    /**
     * Ignoring an order touches only the local source, so ignoreList reflects it without any
     * network call.
     */
    @Override
    public void ignoringOrder(String orderUuid) {
        mLocalSource.ignoringOrder(orderUuid);
    }

    @Override
    public Observable<java.util.List<String>> ignoreList() {
        return mLocalSource.ignoreList();
    }

    @Override
    public Observable<String> reqDepart(String orderUuid, String code) {
        return mRemoteSource.reqDepart(orderUuid,code);
    }

    /**
     * With isRefresh true the local copy is skipped: the remote result is fetched, cached and
     * emitted; with false the local-first path above is used.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean isRefresh) {
        if (isRefresh) {//重新从网络获取数据刷新
            return mRemoteSource.reqOrderDetail(orderUuid)
                    .doOnNext(entity -> mLocalSource.cacheOrder(entity));
        }
        // Delegates to the one-argument overload, so a non-null local entity is returned without
        // contacting the remote source.
        return reqOrderDetail(orderUuid);
    }


}
