/*
 * Implements DriverInfoComponent without any provider graph. The constructor keeps nothing from
 * the Builder, and injectView passes the view to the no-op members injector. The Builder still
 * insists on an AppComponent before build succeeds.
 */
package com.syrelio.driver.module.account.info.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.info.DriverInfoContract;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDriverInfoComponent implements DriverInfoComponent {
  private DaggerDriverInfoComponent(Builder builder) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectView(DriverInfoContract.View view) {
    MembersInjectors.noOp().injectMembers(view);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public DriverInfoComponent build() {
      // Throws IllegalStateException when appComponent was never called. Calling it with null
      // fails earlier with NullPointerException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverInfoComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder module(DriverInfoMoudle driverInfoMoudle) {
      // Only the null check runs; the module instance is dropped, so nothing it provides reaches
      // the component.
      Preconditions.checkNotNull(driverInfoMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
