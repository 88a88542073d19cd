/*
 * Declares the injector for OrderOngoingFragment, combining OrderOngoingModule bindings with
 * objects exposed by AppComponent under the FragmentScrop scope annotation.
 */
package com.syrelio.driver.module.order.ongoing.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.ongoing.OrderOngoingFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
  modules = {OrderOngoingModule.class},
  dependencies = {AppComponent.class}
)
public interface OrderOngoingComponent {
    void inject(OrderOngoingFragment orderOngoingFragment);
}
