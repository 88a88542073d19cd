/*
 * Declares the popup graph: it takes shared objects from AppComponent, gets the view from
 * OrderPopupModule, is scoped with FragmentScrop and exposes only fragment injection.
 */
package com.syrelio.driver.module.order.popup.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.popup.OrderPopupFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = {AppComponent.class},
  modules = {OrderPopupModule.class}
)
public interface OrderPopupComponent {

  void inject(OrderPopupFragment orderPopupFragment);
}
