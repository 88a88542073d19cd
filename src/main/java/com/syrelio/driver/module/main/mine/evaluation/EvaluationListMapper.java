package com.syrelio.driver.module.main.mine.evaluation;

import java.util.List;

import rx.functions.Func1;

/**
 * Passes the loaded list through unchanged so it can be flattened into single items.
 */
public final class EvaluationListMapper implements Func1 {

    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final EvaluationListMapper INSTANCE = new EvaluationListMapper();

    private EvaluationListMapper() {
    }

    @Override
    public final Object call(Object o) {
        // Input that is not a List throws ClassCastException here.
        List list = (List) o;

        // The same list instance that came in is handed back.
        return list;
    }
}
