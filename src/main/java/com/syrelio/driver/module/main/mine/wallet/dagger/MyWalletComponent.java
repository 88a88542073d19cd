package com.syrelio.driver.module.main.mine.wallet.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.MyWalletFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * Repositories come from AppComponent and the view from MyWalletModule. Only MyWalletFragment is
 * injected.
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = MyWalletModule.class)
public interface MyWalletComponent {
    void inject(MyWalletFragment fragment);
}
