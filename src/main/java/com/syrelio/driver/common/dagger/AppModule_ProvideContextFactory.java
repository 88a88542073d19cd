/*
 * Dagger factory whose get() returns the Context stored in AppModule and throws
 * NullPointerException with the given message if that Context is null.
 */
package com.syrelio.driver.common.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModule_ProvideContextFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<Context> create(AppModule module) {
      return new AppModule_ProvideContextFactory(module);
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(),
				"Cannot return null from a non-@Nullable @Provides method");
    }
}
