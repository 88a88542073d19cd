/*
 * Adapts SettingModule.provideSettingContractView() into a Factory so the component can hand the
 * view to the presenter factory. get() calls the module each time and throws NullPointerException
 * on a null result; the static proxy calls it with no null check.
 */
package com.syrelio.driver.module.main.mine.setting.dagger;

import com.syrelio.driver.module.main.mine.setting.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingContractViewFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideSettingContractViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View> create(SettingModule module) {
    return new SettingModule_ProvideSettingContractViewFactory(module);
  }

  /** Proxies {@code SettingModule.provideSettingContractView()}. */
  public static SettingContract.View provideSettingContractView(SettingModule instance) {
    return instance.provideSettingContractView();
  }
}
