/*
 * Turns IdentifyModule.provideView into a Provider so the component can feed the view to the
 * presenter factory; each get() calls the module again.
 */
package com.syrelio.driver.module.account.identity.dagger;

import com.syrelio.driver.module.account.identity.IdentifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentifyModule_ProvideViewFactory implements Factory<IdentifyContract.View> {
  private final IdentifyModule module;

  public IdentifyModule_ProvideViewFactory(IdentifyModule module) {
    this.module = module;
  }

  @Override
  public IdentifyContract.View get() {
    // A null view from the module fails here with NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentifyContract.View> create(IdentifyModule module) {
    return new IdentifyModule_ProvideViewFactory(module);
  }

  /** Proxies {@code @Provides} methods. */
  public static IdentifyContract.View proxyProvideView(IdentifyModule instance) {
    // Unlike get(), this static proxy returns the module's result without the null check.
    return instance.provideView();
  }
}
