package com.syrelio.driver.module.main.mine.wallet.bill.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.bill.BillFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * The user repository comes from AppComponent and the view from BillModule.
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = BillModule.class)
public interface BillComponent {
    void inject(BillFragment fragment);
}
