/*
 * Adapts HomeModule.provideHomeContractView to Dagger's Factory interface so the component can use
 * the view as a Provider. get rejects a null result, while the static provideHomeContractView
 * passes the module's value through unchecked.
 */
package com.syrelio.driver.module.main.home.dagger;

import com.syrelio.driver.module.main.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeContractViewFactory
        implements Factory<HomeContract.View> {
    private final HomeModule module;

    public HomeModule_ProvideHomeContractViewFactory(HomeModule module) {
        this.module = module;
    }

    public static Factory<HomeContract.View> create(HomeModule module) {
        return new HomeModule_ProvideHomeContractViewFactory(module);
    }

    public static HomeContract.View provideHomeContractView(HomeModule module) {
        return module.provideHomeContractView();
    }

    @Override
    public HomeContract.View get() {
        return Preconditions.checkNotNull(
                module.provideHomeContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
