/*
 * Holds duty state in memory: a nullable on-duty flag and a cached address, both stored by callers
 * and read back unchanged. reqDutyStatus turns the flag into a one-item Observable, so it can only
 * emit after setWorkStatus has stored a non-null value. The on-duty, off-duty and remind-type
 * methods return null rather than an Observable.
 */
package com.syrelio.driver.data.duty.local;

import com.syrelio.driver.data.duty.DutySource;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.module.vo.AddressVO;

import javax.inject.Inject;

import rx.Observable;

public class DutyLocalSource implements DutySource {

    /**
     * Null means no status has been set yet, and reqDutyStatus then completes without emitting.
     */
    private Boolean mWork;
    /**
     * Holds whatever reference was last passed to cacheAddress, or null before the first call.
     */
    private AddressVO vo;

    @Inject
    public DutyLocalSource() {
    }

    @Override
    public void setWorkStatus(Boolean work) {
        mWork = work;
    }

    @Override
    public void cacheAddress(AddressVO vo) {
        this.vo = vo;
    }

    @Override
    public AddressVO getCacheAddress() {
        return this.vo;
    }

    @Override
    public Boolean isWork() {
        return mWork;
    }

    @Override
    public Observable<String> reqDutyStatus(boolean isRefresh) {
        // An unknown status takes the Observable.empty() path instead of emitting a cached value.
        if (mWork == null) {
            return Observable.empty();
        }
        // "2" when on duty, "1" when off duty
        return Observable.just(mWork ? "2" : "1");
    }

    @Override
    public Observable<String> reqOnDuty(double lat, double lng,String address) {
        return null;
    }

    @Override
    public Observable<String> reqOffDuty(double lat, double lng,String address) {
        return null;
    }

    @Override
    public Observable<String> saveRemindType(OrderListenerEntity userRemindEntity) {
        return null;
    }

    @Override
    public Observable<OrderListenerEntity> getRemindType() {
        return null;
    }
}
