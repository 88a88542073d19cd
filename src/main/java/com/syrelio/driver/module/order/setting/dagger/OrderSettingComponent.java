/*
 * Declares the order-setting component, marked @FragmentScrop: it draws on AppComponent and
 * OrderSettingModule, and its one inject method fills an OrderSettingFragment.
 */
package com.syrelio.driver.module.order.setting.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.setting.OrderSettingFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = OrderSettingModule.class)
public interface OrderSettingComponent {

  void inject(OrderSettingFragment orderSettingFragment);
}
