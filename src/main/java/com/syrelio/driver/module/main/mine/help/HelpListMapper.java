package com.syrelio.driver.module.main.mine.help;

import java.util.List;

import rx.functions.Func1;

/**
 * Passes the loaded list through unchanged so it can be flattened into single items.
 */
public final class HelpListMapper implements Func1 {
    /**
     * Holds no state, so one shared instance is reused.
     */
    public static final HelpListMapper INSTANCE = new HelpListMapper();

    private HelpListMapper() {
    }

    @Override
    public final Object call(Object o) {
        // Input that is not a List throws ClassCastException.
        List list = (List) o;
        HelpCenterPresenter.asIterable(list);
        // The received list is returned unchanged.
        return list;
    }
}
