/*
 * Supplies the help-center contract view held by a HelpCenterModule in two ways. The Factory's get
 * rejects a null result, while the static proxy calls the module directly and does no null check.
 */
package com.syrelio.driver.module.main.mine.help.dragger;

import com.syrelio.driver.module.main.mine.help.HelpCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterModule_ProvideHelpCenterContractViewFactory implements Factory<HelpCenterContract.View> {
  private final HelpCenterModule module;

  public HelpCenterModule_ProvideHelpCenterContractViewFactory(HelpCenterModule module) {
    this.module = module;
  }

  @Override
  public HelpCenterContract.View get() {
    // Each get calls the module again; a null from provideHelpCenterContractView throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHelpCenterContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpCenterContract.View> create(HelpCenterModule module) {
    return new HelpCenterModule_ProvideHelpCenterContractViewFactory(module);
  }

  public static HelpCenterContract.View proxyProvideContractView(HelpCenterModule instance) {
    return instance.provideHelpCenterContractView();
  }
}
