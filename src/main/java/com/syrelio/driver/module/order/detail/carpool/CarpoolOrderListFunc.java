package com.syrelio.driver.module.order.detail.carpool;

import java.util.List;

import rx.functions.Func1;

/**
 * Rx mapping step: emits the same list.
 */
public final class CarpoolOrderListFunc implements Func1 {
    public static final CarpoolOrderListFunc INSTANCE = new CarpoolOrderListFunc();

    private CarpoolOrderListFunc() {
    }

    @Override
    public final Object call(Object resultBean) {
        List list = (List) resultBean;
        return list;
    }
}
