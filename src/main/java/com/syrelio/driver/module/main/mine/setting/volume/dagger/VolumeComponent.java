/*
 * Declares the component that injects VolumeFragment, using VolumeModule and objects exposed by
 * AppComponent, marked with FragmentScrop.
 */
package com.syrelio.driver.module.main.mine.setting.volume.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(modules = VolumeModule.class, dependencies = AppComponent.class)
public interface VolumeComponent {
    void inject(VolumeFragment volumeFragment);
}
