/*
 * Identity RxJava mapping: call casts its argument to List and returns that same object, throwing
 * ClassCastException for non-List input. INSTANCE is the sole instance.
 */
package com.syrelio.driver.module.main.home.carpool;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless single-instance Func1 that passes the list on unchanged.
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
        List list = (List) obj;
        return list;
    }
}
