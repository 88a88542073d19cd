/*
 * Dagger component for the carpool queue screen. CarpoolQueueFragment.onAttach builds it with an
 * AppComponent and a CarpoolQueueModule, then injects itself.
 */
package com.syrelio.driver.module.main.home.queue;

import com.syrelio.driver.common.dagger.AppComponent;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CarpoolQueueModule.class)
public interface CarpoolQueueComponent {
    void inject(CarpoolQueueFragment fragment);
}
