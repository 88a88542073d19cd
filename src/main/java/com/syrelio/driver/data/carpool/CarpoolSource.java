package com.syrelio.driver.data.carpool;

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

import rx.Observable;

/**
 * Carpool orders, queue and fares.
 */
public interface CarpoolSource {
    Observable<String> confirmBill(String orderUuid, int payer, double highwayFare, double excessBaggageFare, double otherFare);
    Observable<String> confirmReceiptCode(String orderUuid, String receiptCode);
    Observable<List<ReceiptCodeEntity>> getAllReceiptCode(String orderUuid);
    Observable<OrderDataVO> getCarpoolList(int page, int pageSize, int driverLevel, String cityCode, String lineCode);
    Observable<FareEntity> getFareItems(String orderUuid);
    Observable<List<CarpoolHomeOrderEntity>> getHomeOrder();
    Observable<DetailPasListEntity> getOrderDetailList(String orderUuid);
    Observable<List<CarpoolOrderEntity>> getOrderList(String[] orders);
    Observable<CanGrapOrdersEntity> getPoolCount();
    Observable<List<CarpoolPoolEntity>> getPoolInfo(int page, int pageSize);
    Observable<List<TaskEntity>> getTaskList(String orderUuid);
    Observable<CarpoolOrderEntity> grabOrder(String orderUuid);
    Observable<List<LineCityEntity>> reqCarpoolLineCity(double carLat, double CarLng);
    Observable<String> reqCarpoolOnDuty(double carLat, double CarLng, String token);
    Observable<List<LineListEntity>> reqCarpoolgetLineList(String cityCode);
    Observable<CarpoolOrderEntity> reqCompleteOrder(String orderUuid);
    Observable<CarpoolOrderEntity> reqDetailOrder(String orderUuid);
    Observable<String> reqOffQueue();
    Observable<String> reqOnQueue(double carLat, double carLng, String lineUuid, String token);
    Observable<QueueEntity> reqQueueStatus();
    Observable<CarpoolOrderEntity> reqStartOrder(String orderUuid);
    Observable<String> sequenceChange(List<SequenceEntity> list);
    Observable<DetailPasListEntity> stateChange(String mainOrderUuid, String orderUuid, int joinStatus, String receiptCode, double driverLat, double driverLng, String driverArrivedBack, int taskModel);
    Observable<List<CarpoolHomeOrderEntity>> underWay();
}
