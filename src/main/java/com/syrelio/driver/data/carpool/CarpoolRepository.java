/*
 * Carpool data access that turns each call into a request on one of three injected API clients. It
 * hands back the resulting RxJava Observable without subscribing to, caching or transforming it.
 * Most methods wrap their arguments in a fastjson JSONObject keyed by the server's field names and
 * pass it to DriverV2Api. The req* methods and getCarpoolList pass plain parameters to CarpoolApi,
 * and fare items go through ConfigApi. No state is kept besides the three client references, so
 * the methods place no order on their calls.
 */
package com.syrelio.driver.data.carpool;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.api.CarpoolApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.CarpoolHomeOrderEntity;
import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.entity.CarpoolPoolEntity;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.entity.FareEntity;
import com.syrelio.driver.data.entity.LineCityEntity;
import com.syrelio.driver.data.entity.LineListEntity;
import com.syrelio.driver.data.entity.QueueEntity;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;
import com.syrelio.driver.data.entity.SequenceEntity;
import com.syrelio.driver.data.entity.TaskEntity;
import com.syrelio.driver.module.vo.OrderDataVO;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class CarpoolRepository implements CarpoolSource {
    /**
     * Null unless the three-argument constructor ran; getCarpoolList and every req* method call
     * through it.
     */
    private CarpoolApi mCarpoolApi = null;
    /**
     * Used only by getFareItems, and null on instances built through the single-argument
     * constructor.
     */
    private ConfigApi configApi = null;
    private DriverV2Api mDriverV2Api;

    @Inject
    public CarpoolRepository(CarpoolApi carpoolApi, DriverV2Api driverV2Api, ConfigApi configApi) {
        mCarpoolApi = carpoolApi;
        mDriverV2Api = driverV2Api;
        this.configApi = configApi;
    }

    /**
     * Sets only the DriverV2Api client, so methods routed through mCarpoolApi or configApi cannot
     * be used on an instance built this way.
     */
    public CarpoolRepository(DriverV2Api driverV2Api) {
        mDriverV2Api =driverV2Api;
    }

    /**
     * Sends the payer code with the three extra charges under the field names the server expects;
     * the amounts go out as given, with no rounding or sign check.
     */
    @Override
    public Observable<String> confirmBill(String orderUuid, int payer, double highwayFare, double excessBaggageFare, double otherFare) {
        JSONObject body = new JSONObject();
        body.put("orderUuid", orderUuid);
        body.put("payer", payer);
        body.put("highwayFare", highwayFare);
        body.put("excessBaggageFare", excessBaggageFare);
        body.put("otherFare", otherFare);
        return mDriverV2Api.confirmFare(body);
    }

    @Override
    public Observable<String> confirmReceiptCode(String orderUuid, String receiptCode) {
        JSONObject body = new JSONObject();
        body.put("orderUuid", orderUuid);
        body.put("receiptCode", receiptCode);
        return mDriverV2Api.confirmReceiptCode(body);
    }


    /**
     * The id goes under mainOrderUuid, not orderUuid, as in getOrderDetailList and getTaskList, so
     * callers pass the main order's id here.
     */
    @Override
    public Observable<List<ReceiptCodeEntity>> getAllReceiptCode(String orderUuid) {
        JSONObject body = new JSONObject();
        body.put("mainOrderUuid", orderUuid);
        return mDriverV2Api.fetchAllReceiptCodes(body);
    }

    /**
     * Paging and filter values are passed positionally to CarpoolApi, so mCarpoolApi must be set.
     */
    @Override
    public Observable<OrderDataVO> getCarpoolList(int page, int pageSize, int driverLevel, String cityCode, String lineCode) {
        return mCarpoolApi.fetchOrderListNew(page, pageSize, driverLevel,cityCode,lineCode);
    }

    /**
     * The identity field is fixed at 2 on every call; only orderUuid varies.
     */
    @Override
    public Observable<FareEntity> getFareItems(String orderUuid) {
        JSONObject body = new JSONObject();
        body.put("orderUuid", orderUuid);
        body.put("identity", 2);
        return configApi.fetchFareItems(body);
    }

    /**
     * An empty JSON object is the body here and in getPoolCount and underWay, since these methods
     * take no arguments to send.
     */
    @Override
    public Observable<List<CarpoolHomeOrderEntity>> getHomeOrder() {
        return mDriverV2Api.fetchHomeOrderInfo(new JSONObject());
    }

    @Override
    public Observable<DetailPasListEntity> getOrderDetailList(String orderUuid) {
        JSONObject body = new JSONObject();
        body.put("mainOrderUuid", orderUuid);
        return mDriverV2Api.fetchListDetail(body);
    }

    /**
     * The array is placed under orderUuidList without copying or checking, so a null or empty
     * array is forwarded unchanged.
     */
    @Override
    public Observable<List<CarpoolOrderEntity>> getOrderList(String[] orders) {
        JSONObject body = new JSONObject();
        body.put("orderUuidList", orders);
        return mDriverV2Api.fetchMergeAssignInfo(body);
    }

    @Override
    public Observable<CanGrapOrdersEntity> getPoolCount() {
        return mDriverV2Api.fetchPoolCount(new JSONObject());
    }

    /**
     * The page number is sent under the key nowPage, not page.
     */
    @Override
    public Observable<List<CarpoolPoolEntity>> getPoolInfo(int page, int pageSize) {
        JSONObject body = new JSONObject();
        body.put("nowPage", page);
        body.put("pageSize", pageSize);
        return mDriverV2Api.fetchPoolInfo(body);
    }

    @Override
    public Observable<List<TaskEntity>> getTaskList(String orderUuid) {
        JSONObject body = new JSONObject();
        body.put("mainOrderUuid", orderUuid);
        return mDriverV2Api.fetchTaskList(body);
    }

    @Override
    public Observable<CarpoolOrderEntity> grabOrder(String orderUuid) {
        JSONObject body = new JSONObject();
        body.put("orderUuid", orderUuid);
        return mDriverV2Api.grabOrder(body);
    }

    @Override
    public Observable<List<LineCityEntity>> reqCarpoolLineCity(double carLat, double CarLng) {
        return mCarpoolApi.reqCarpoolLineCity(carLat, CarLng);
    }

    /**
     * The token is forwarded together with the car position; reqOnQueue does the same and adds the
     * chosen line's id.
     */
    @Override
    public Observable<String> reqCarpoolOnDuty(double carLat, double CarLng, String token) {
        return mCarpoolApi.reqCarpoolOnDuty(carLat, CarLng,token);
    }

    @Override
    public Observable<List<LineListEntity>> reqCarpoolgetLineList(String cityCode) {
        return mCarpoolApi.reqCarpoolgetLineList(cityCode);
    }

    @Override
    public Observable<CarpoolOrderEntity> reqCompleteOrder(String orderUuid) {
        return mCarpoolApi.reqCompleteOrder(orderUuid);
    }

    @Override
    public Observable<CarpoolOrderEntity> reqDetailOrder(String orderUuid) {
        return mCarpoolApi.reqDetailOrder(orderUuid);
    }

    @Override
    public Observable<String> reqOffQueue() {
        return mCarpoolApi.reqOffQueue();
    }

    @Override
    public Observable<String> reqOnQueue(double carLat, double carLng, String lineUuid, String token) {
        return mCarpoolApi.reqOnQueue(carLat, carLng, lineUuid, token);
    }

    @Override
    public Observable<QueueEntity> reqQueueStatus() {
        return mCarpoolApi.reqQueueStatus();
    }

    @Override
    public Observable<CarpoolOrderEntity> reqStartOrder(String orderUuid) {
        return mCarpoolApi.reqStartOrder(orderUuid);
    }

    /**
     * The whole list goes under orderList as one value, so the server receives the entries in the
     * caller's list order.
     */
    @Override
    public Observable<String> sequenceChange(List<SequenceEntity> list) {
        JSONObject body = new JSONObject();
        body.put("orderList", list);
        return mDriverV2Api.changeSequence(body);
    }

    /**
     * driverArrivedBack travels under the key uploadText, while every other key matches its
     * parameter name; the reply has the same DetailPasListEntity type that getOrderDetailList
     * returns.
     */
    @Override
    public Observable<DetailPasListEntity> stateChange(String mainOrderUuid, String orderUuid, int joinStatus, String receiptCode, double driverLat, double driverLng, String driverArrivedBack,int taskModel) {
        JSONObject body = new JSONObject();
        body.put("mainOrderUuid", mainOrderUuid);
        body.put("orderUuid", orderUuid);
        body.put("joinStatus", joinStatus);
        body.put("receiptCode", receiptCode);
        body.put("driverLat", driverLat);
        body.put("driverLng", driverLng);
        body.put("uploadText", driverArrivedBack);
        body.put("taskModel", taskModel);
        return mDriverV2Api.changeState(body);
    }


    @Override
    public Observable<List<CarpoolHomeOrderEntity>> underWay() {
        return mDriverV2Api.fetchUnderway(new JSONObject());
    }
}
