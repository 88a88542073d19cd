package com.syrelio.driver.module.main.duty.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.duty.DutyFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * Fragment-scoped component: the view from DutyModule, the repositories and map manager from
 * AppComponent.
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = DutyModule.class)
public interface DutyComponent {
    void inject(DutyFragment fragment);
}
