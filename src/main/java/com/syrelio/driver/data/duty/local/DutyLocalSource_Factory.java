/*
 * Dagger factory whose one shared instance is returned by create, while get builds a new
 * DutyLocalSource on every call.
 */
package com.syrelio.driver.data.duty.local;

import dagger.internal.Factory;

public final class DutyLocalSource_Factory implements Factory<DutyLocalSource> {
  private static final DutyLocalSource_Factory INSTANCE = new DutyLocalSource_Factory();

  public static Factory<DutyLocalSource> create() {
    return INSTANCE;
  }

  @Override
  public DutyLocalSource get() {
    return new DutyLocalSource();
  }
}
