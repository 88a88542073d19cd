package com.syrelio.driver.data.duty;

import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.module.vo.AddressVO;

import rx.Observable;

/**
 * On/off duty and the order listening settings.
 */
public interface DutySource {
    Observable<OrderListenerEntity> getRemindType();
    void cacheAddress(AddressVO addressVO);
    AddressVO getCacheAddress();
    Observable<String> saveRemindType(OrderListenerEntity orderRemind);
    Observable<String> reqOnDuty(double lat, double lng, String address);
    Observable<String> reqOffDuty(double lat, double lng, String address);
    Observable<String> reqDutyStatus(boolean isNet);
    void setWorkStatus(Boolean status);
    Boolean isWork();
}
