/*
 * Implements DriverCenterComponent through a Builder that must receive an AppComponent before
 * build() succeeds. The component keeps no state of its own, and inject hands the view to
 * MembersInjectors.noOp().
 */
package com.syrelio.driver.module.account.center.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.center.DriverCenterContract;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerDriverCenterComponent implements DriverCenterComponent {
  private DaggerDriverCenterComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DriverCenterContract.View driverCenterFragment) {
    MembersInjectors.noOp().injectMembers(driverCenterFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public DriverCenterComponent build() {
      // build() fails at once with an IllegalStateException naming AppComponent when
      // appComponent(...) was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverCenterComponent(this);
    }

    @Deprecated
    public Builder driverCenterModule(DriverCenterModule driverCenterModule) {
      // Only the null check runs here; the module is not stored on the builder.
      Preconditions.checkNotNull(driverCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
