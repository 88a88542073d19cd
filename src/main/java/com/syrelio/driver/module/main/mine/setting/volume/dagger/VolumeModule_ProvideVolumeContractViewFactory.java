/*
 * Supplies the volume view from a VolumeModule instance, asking the module again on every get()
 * without keeping the result.
 */
package com.syrelio.driver.module.main.mine.setting.volume.dagger;

import com.syrelio.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumeModule_ProvideVolumeContractViewFactory
    implements Factory<VolumeContract.View> {
  private final VolumeModule module;

  public VolumeModule_ProvideVolumeContractViewFactory(VolumeModule module) {
    this.module = module;
  }

  /**
   * A null from the module is rejected here with a NullPointerException. The static proxy below
   * returns the module's result without that check, so callers of the proxy may receive null.
   */
  @Override
  public VolumeContract.View get() {
    return Preconditions.checkNotNull(module.provideVolumeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VolumeContract.View> create(VolumeModule module) {
    return new VolumeModule_ProvideVolumeContractViewFactory(module);
  }

  /**
   * Proxies {@link VolumeModule#provideVolumeContractView()}.
   */
  public static VolumeContract.View provideVolumeContractView(VolumeModule instance) {
    return instance.provideVolumeContractView();
  }
}
