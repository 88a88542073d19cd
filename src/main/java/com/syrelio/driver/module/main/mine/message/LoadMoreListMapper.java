/*
 * A single shared Rx Func1 whose call() casts its argument to a raw List, so non-List input fails
 * with ClassCastException. The private constructor leaves INSTANCE as the only instance.
 */
package com.syrelio.driver.module.main.mine.message;

import java.util.List;

import rx.functions.Func1;

/** Returns the received list unchanged. */
public final class LoadMoreListMapper implements Func1 {
    public static final LoadMoreListMapper INSTANCE = new LoadMoreListMapper();

    private LoadMoreListMapper() {
    }

    @Override
    public final Object call(Object o) {
        final List list = (List) o;
        return list;
    }
}
