package com.syrelio.driver.module.main.home.carpool;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless single-instance Func1 that runs CarpoolHomePresenter.access$2200 on the list, then
 * passes the same list on.
 */
public final class ListAccess2200Func implements Func1 {
    public static final ListAccess2200Func INSTANCE;

    private ListAccess2200Func() {
    }

    static {
        INSTANCE = new ListAccess2200Func();
    }

    @Override
    public final Object call(Object obj) {
        // Input that is not a List throws ClassCastException here.
        List list = (List) obj;
        CarpoolHomePresenter.access$2200(list);
        return list;
    }
}
