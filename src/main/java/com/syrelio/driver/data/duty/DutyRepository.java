/*
 * Singleton repository that joins the remote duty API with a local cache. Remote streams pass
 * through doOnNext hooks that write to the local source: the work status after an on-duty,
 * off-duty or status call, and the same-way address after a remind-type fetch. Later local reads
 * therefore show the last server response. The hooks run only when a caller subscribes, and they
 * run again for each item emitted.
 */
package com.syrelio.driver.data.duty;

import android.text.TextUtils;

import com.syrelio.driver.data.duty.local.DutyLocalSource;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.module.vo.AddressVO;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DutyRepository implements DutySource {

    private DutyLocalSource mLocalSource;
    private DutyRemoteSource mRemoteSource;

    @Inject
    public DutyRepository(DutyLocalSource localSource, DutyRemoteSource remoteSource) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
    }

    /**
     * 获取同路提醒类型
     */
    @Override
    public Observable<OrderListenerEntity> getRemindType() {
        // The address is cached only when sameWayAddress is non-empty, and lat and lng are copied
        // as received. An empty address keeps the previously cached address.
        return mRemoteSource.getRemindType().doOnNext(data -> {
            if (!TextUtils.isEmpty(data.sameWayAddress)) {
                AddressVO addressVO = new AddressVO();
                addressVO.setAddress(data.sameWayAddress);
                addressVO.setLat(data.sameWayLat);
                addressVO.setLng(data.sameWayLng);
                this.cacheAddress(addressVO);
            }
        });
    }

    /**
     * 缓存同路地址
     */
    @Override
    public void cacheAddress(AddressVO addressVO) {
        mLocalSource.cacheAddress(addressVO);
    }

    @Override
    public AddressVO getCacheAddress() {
        return mLocalSource.getCacheAddress();
    }

    @Override
    public Observable<String> saveRemindType(OrderListenerEntity orderRemind) {
        return mRemoteSource.saveRemindType(orderRemind);
    }

    @Override
    public Observable<String> reqOnDuty(double lat, double lng, String address) {
        // The status is set to true only after the remote call emits; an error leaves the stored
        // status unchanged.
        return mRemoteSource
                .reqOnDuty(lat, lng, address)
                .doOnNext(s -> {
                    setWorkStatus(true);
                });
    }

    @Override
    public Observable<String> reqOffDuty(double lat, double lng, String address) {
        return mRemoteSource
                .reqOffDuty(lat, lng, address)
                .doOnNext(s -> setWorkStatus(false));
    }

    /**
     * 获取上班状态
     */
    @Override
    public Observable<String> reqDutyStatus(boolean isNet) {
        if (isNet) {
            return mRemoteSource
                    .reqDutyStatus(isNet)
                    .doOnNext(status -> setWorkStatus("2".equals(status)));
        } else {
            // The local value is tried first, and the remote status is fetched only if the local
            // stream completes without emitting. Only that remote fallback updates the stored
            // status; a value found locally is returned without being written again.
            return mLocalSource
                    .reqDutyStatus(false)
                    .switchIfEmpty(mRemoteSource
                            .reqDutyStatus(true)
                            .doOnNext(status -> setWorkStatus("2".equals(status)))
                    );
        }
    }

    @Override
    public void setWorkStatus(Boolean status) {
        mLocalSource.setWorkStatus(status);
    }

    @Override
    public Boolean isWork() {
        return mLocalSource.isWork();
    }
}
