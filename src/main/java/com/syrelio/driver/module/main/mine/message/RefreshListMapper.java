/*
 * A single shared Rx Func1 whose call() only casts its argument to a raw List, so anything else
 * throws ClassCastException. With the private constructor, INSTANCE is the only instance that can
 * exist.
 */
package com.syrelio.driver.module.main.mine.message;

import java.util.List;

import rx.functions.Func1;

/** Returns the received list unchanged. */
public final class RefreshListMapper implements Func1 {
    public static final RefreshListMapper INSTANCE = new RefreshListMapper();

    private RefreshListMapper() {
    }

    @Override
    public final Object call(Object o) {
        final List list = (List) o;
        return list;
    }
}
