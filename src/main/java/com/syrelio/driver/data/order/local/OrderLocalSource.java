/*
 * Serves order details from an in-memory map keyed by order uuid and keeps a persisted list of
 * ignored order ids; every other OrderSource method returns null. cacheOrder fills the map that
 * both reqOrderDetail overloads read, so a lookup only finds orders cached earlier in the same
 * instance. The ignored list lives in the SP store under IGNORING_ORDER, newest first and capped
 * at 50. mIgnoreList is an in-memory copy shared by ignoringOrder and ignoreList. mSP is filled by
 * field injection after construction, so both ignore methods need that injection to have run.
 */
package com.syrelio.driver.data.order.local;

import android.text.TextUtils;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class OrderLocalSource implements OrderSource {

    /**
     * Package-visible so OrderLocalSource_MembersInjector can assign it; it stays null between the
     * constructor and injection.
     */
    @Inject
    SP mSP;
    /**
     * Null until the first ignoringOrder or ignoreList call loads it from SP; ignoreList
     * overwrites it with a fresh read each time.
     */
    private List<String> mIgnoreList;
    /**
     * Plain HashMap with no locking, and the shown code never removes entries, so a cached order
     * stays for the life of the instance.
     */
    private Map<String, OrderEntity> mOrders = new HashMap<>();

    private static final String KEY_IGNORING_ORDER = "IGNORING_ORDER";

    @Inject
    public OrderLocalSource() {
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderDataVO> reqOrderList(int page, int limit, int status) {
        return null;
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return null;
    }

    @Override
    public Observable<String> reqGetOn(String orderId, double lng, String address) {
        return null;
    }

    @Override
    public Observable<String> reqDepart(String orderId, String address) {
        return null;
    }

    @Override
    public Observable<String> reqPickUpPas(String orderId, String address) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {
        // Emits the cached order, or a single null item when the id was never cached, since
        // Observable.just wraps the map lookup directly.
        return Observable.just(mOrders.get(orderId));
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean refreshCache) {
        // Asking for a refresh makes this source complete without emitting, so no cached order
        // reaches the subscriber.
        if (refreshCache) {
            return Observable.empty();
        }
        return Observable.just(mOrders.get(orderId));
    }

    @Override
    public void cacheOrder(OrderEntity order) {
        // Orders that are null or have an empty uuid are skipped; a later order with the same uuid
        // replaces the earlier one.
        if (order != null && !TextUtils.isEmpty(order.uuid)) {
            mOrders.put(order.uuid, order);
        }
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId) {
        return null;
    }

    @Override
    public Observable<String> payByBalance(String orderId) {
        return null;
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderId) {
        return null;
    }

    @Override
    public Observable<String> payByAlipay(String orderId) {
        return null;
    }

    @Override
    public Observable<String> receiveCash(String orderId, String payment) {
        return null;
    }

    @Override
    public Observable<WaitFare> waitFare(String orderId) {
        return null;
    }

    @Override
    public void ignoringOrder(String orderId) {
        // A null id is dropped before SP is touched.
        if (orderId == null) {
            return;
        }
        // Loads the stored list only once per instance; later calls reuse the in-memory copy.
        if (mIgnoreList == null) {
            mIgnoreList = mSP.getList(KEY_IGNORING_ORDER, String.class);
        }
        if (mIgnoreList == null) {
            mIgnoreList = new ArrayList<>();
        }

        // The linear scan keeps ids unique: an id already present stays where it is and nothing is
        // written back.
        for (int i = 0; i < mIgnoreList.size(); i++) {
            if (mIgnoreList.get(i).equals(orderId)) {  //如果已经有了，就不需要插入了。
                return;
            }
        }
        // New ids go to the front, so index 0 is the most recently ignored. With 50 stored ids the
        // insert makes 51, and remove(50) drops the oldest, bringing the list back to 50.
        mIgnoreList.add(0, orderId);
        if (mIgnoreList.size() > 50) {
            mIgnoreList.remove(50);
        }
        // The whole list is written back each time a new id is added.
        mSP.putList(KEY_IGNORING_ORDER, mIgnoreList);
    }

    @Override
    public Observable<List<String>> ignoreList() {
        // Always rereads SP instead of using the cached copy; emits the stored list once, or
        // completes empty when nothing is stored.
        mIgnoreList = mSP.getList(KEY_IGNORING_ORDER, String.class);
        if (mIgnoreList != null) {
            return Observable.just(mIgnoreList);
        }
        return Observable.empty();
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderId) {
        return null;
    }

    @Override
    public Observable<String> reqCancelOrder(String orderId, String otherReason, String reason) {
        return null;
    }

    @Override
    public Observable<InvitationEntity> isInvitation(String uuid) {
        return null;
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String uuid) {
        return null;
    }

    @Override
    public Observable<String> complainOrder(String orderId, String remark, int complainScore) {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return null;
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String uuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqGrab(String id) {
        return null;
    }

    @Override
    public Observable<String> confirmFare( String orderUuid, Integer highwayFare,Integer parkingFare, Integer otherFare, String uploadText) {
        return null;
    }

    @Override
    public Observable<String> rushFare(String uuid) {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String uuid) {
        return null;
    }

    @Override
    public Observable<String> reqUpdateFare(String uuid, double distance, Double fixFare) {
        return null;
    }

    @Override
    public Observable<String> arrive(HashMap<String, Object> hashMap) {
        return null;
    }
}
