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
import com.syrelio.driver.module.vo.OrderDataVO;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Orders of the driver: grab, trip steps, fares and payment.
 */
public interface OrderSource {
    Observable<OrderEntity> reqGrab(String orderUuid);
    Observable<OrderHomeStatusEntity> reqHomeStatus();
    Observable<OrderEntity> reqOrderDetail(String orderUuid);
    Observable<List<OrderSummaryEntity>> getAppointmentList();
    Observable<CanGrapOrdersEntity> canGrapOrders(String orderUuid);
    Observable<List<OrderSummaryEntity>> getOrderPool(String orderUuid);
    Observable<String> reqPickUpPas(String orderUuid, String code);
    Observable<String> reqGetOn(String orderUuid, double pkokUpDistance, String address);
    Observable<String> reqUpdateFare(String orderUuid, double orderFare, Double extraFare);
    Observable<InvitationEntity> isInvitation(String orderUuid);
    Observable<ComplainResultEntity> isComplain(String code);
    Observable<String> complainOrder(String orderUuid, String cause, int complainType);
    Observable<String> arrive(HashMap<String, Object> map);
    Observable<CancelDesEntity> cancelDescription(String orderUuid);
    Observable<String> reqCancelOrder(String orderUuid, String reason, String remark);
    Observable<WaitFare> waitFare(String orderUuid);
    Observable<OrderCostEntity> getRealtimeFare(String orderUuid);
    Observable<OrderCostEntity> reqFareItems(String orderUuid);
    Observable<String> confirmFare(String orderUuid, Integer highwayFare, Integer parkingFare, Integer otherFare, String uploadText);
    Observable<OrderCostEntity> orderFare(String orderUuid);
    Observable<WxpayInfo> payByWechat(String orderUuid);
    Observable<String> payByAlipay(String orderUuid);
    Observable<String> receiveCash(String orderUuid, String serialCode);
    Observable<String> payByBalance(String orderUuid);
    Observable<String> rushFare(String orderUuid);
    Observable<OrderDataVO> reqOrderList(int orderStatus, int page, int pageSize);
    void cacheOrder(OrderEntity entity);
    void ignoringOrder(String orderUuid);
    Observable<List<String>> ignoreList();
    Observable<String> reqDepart(String orderUuid, String code);
    Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean isRefresh);
}
