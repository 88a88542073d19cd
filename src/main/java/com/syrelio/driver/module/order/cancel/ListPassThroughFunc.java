/*
 * Returns its argument cast to a List, so the one shared INSTANCE can act as the flatMapIterable
 * function that splits an emitted list into its elements.
 */
package com.syrelio.driver.module.order.cancel;

import java.util.List;

import rx.functions.Func1;

/**
 * Pass-through function that returns the input {@link List} unmodified.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ListPassThroughFunc implements Func1 {
  public static final ListPassThroughFunc INSTANCE = new ListPassThroughFunc();

  private ListPassThroughFunc() {
  }

  @Override
  public final Object call(final Object arg) {
    List list = (List) arg;
    return list;
  }
}
