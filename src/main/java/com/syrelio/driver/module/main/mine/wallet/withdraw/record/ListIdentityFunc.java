package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import java.util.List;

import rx.functions.Func1;

/**
 * Returns the given list unchanged so its items can be emitted one by one.
 */
public final class ListIdentityFunc implements Func1 {
    /**
     * Stateless, so one shared instance serves every call; the constructor is private.
     */
    public static final ListIdentityFunc INSTANCE = new ListIdentityFunc();

    @Override
    public final Object call(Object input) {
        // A non-List input throws ClassCastException; null passes through as null.
        List<?> list = (List<?>) input;
        return list;
    }

    private ListIdentityFunc() {
    }
}
