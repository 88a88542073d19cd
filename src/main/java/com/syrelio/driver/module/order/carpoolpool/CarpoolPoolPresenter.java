/*
 * Loads the order pool from the repository ten entries at a time and passes each result list to
 * the view. page starts at 1, and subscribe and resetPage set it back to 1. The request runs on
 * the IO scheduler, and results are delivered on the main thread.
 */
package com.syrelio.driver.module.order.carpoolpool;

import com.socks.library.KLog;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.carpool.CarpoolRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarpoolPoolPresenter extends BasePresenter implements CarpoolPoolContract.Presenter {

    private final CarpoolPoolContract.View view;

    private final CarpoolRepository repository;

    private int page = 1;

    @Inject
    CarpoolPoolPresenter(CarpoolPoolContract.View view, CarpoolRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {
        resetPage();
        refresh();
    }

    @Override
    public void resetPage() {
        page = 1;
    }

    @Override
    public void refresh() {
        // An empty stream becomes an error, so showPools is not called and the error goes to KLog.
        // advancePage runs after either completion or error, so each finished load sets page to 2.
        repository
                .getPoolInfo(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchIfEmpty(Observable.error(new Throwable("empty pool")))
                .doAfterTerminate(() -> advancePage())
                .subscribe(view::showPools, KLog::k);
    }

    private void advancePage() {
        page = 2;
    }
}
