/*
 * Declares the injector for the withdrawal-details fragment, scoped with FragmentScrop, taking its
 * repository from AppComponent and its view from WithdrawDetailsModule.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,
 modules = WithdrawDetailsModule.class
)
public interface WithdrawDetailsComponent {
    void inject(WithdrawDetailsFragment fragment);
}
