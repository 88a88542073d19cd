/*
 * Implements CodeComponent by wiring all providers once, at construction. Three of them read
 * AppComponent getters and one wraps CodeModule; together they feed a CodePresenter factory whose
 * provider is handed to the CodeFragment injector. The Builder must receive both a CodeModule and
 * an AppComponent before build(), or build() throws. After that, inject() only delegates, and each
 * lookup through presenterProvider creates a new CodePresenter.
 */
package com.syrelio.driver.module.account.code.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.code.CodeContract;
import com.syrelio.driver.module.account.code.CodeFragment;
import com.syrelio.driver.module.account.code.CodeFragment_MembersInjector;
import com.syrelio.driver.module.account.code.CodePresenter;
import com.syrelio.driver.module.account.code.CodePresenter_Factory;
import com.syrelio.driver.module.account.code.CodePresenter_MembersInjector;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCodeComponent implements CodeComponent {
    /**
     * Each get() calls AppComponent.getSP() again; nothing is stored between calls.
     */
    private Provider<SP> spProvider;

    private MembersInjector<CodePresenter> codePresenterInjector;

    private Provider<CodeContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<CodePresenter> presenterProvider;
    private MembersInjector<CodeFragment> fragmentInjector;

    private DaggerCodeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: create() stores the provider references it receives at that moment. If
     * the presenterProvider or fragmentInjector assignment were moved above its inputs, null
     * fields would be captured.
     */
    private void initialize(final Builder builder) {
        this.spProvider =
                new Factory<SP>() {
                    // The AppComponent is copied out of the builder when this factory is made, so
                    // a later setAppComponent call on the same builder does not reach this
                    // provider.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SP get() {
                        // A null from the component method throws a NullPointerException here
                        // rather than reaching CodePresenter.
                        return Preconditions.checkNotNull(appComponent.getSP(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.codePresenterInjector = CodePresenter_MembersInjector.create(spProvider);
        this.viewProvider = CodeModule_ProvideViewFactory.create(builder.codeModule);
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.configRepositoryProvider =
                new Factory<ConfigRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ConfigRepository get() {
                        return Preconditions.checkNotNull(appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The view, user repository and config repository go to the presenter's constructor, and
        // codePresenterInjector then sets sp on the result.
        this.presenterProvider =
                CodePresenter_Factory.create(
                        codePresenterInjector, viewProvider, userRepositoryProvider, configRepositoryProvider);
        this.fragmentInjector = CodeFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(CodeFragment target) {
        // Delegates to the injector built in initialize, which was given presenterProvider.
        fragmentInjector.injectMembers(target);
    }

    public static final class Builder {
        private CodeModule codeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both checks run before construction, so initialize() never reads a null module or
         * component. For example, builder().setAppComponent(c).build() without setCodeModule fails
         * with "com.syrelio.driver.module.account.code.dagger.CodeModule must be set".
         */
        public CodeComponent build() {
            if (codeModule == null) {
                throw new IllegalStateException(CodeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCodeComponent(this);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Null arguments are rejected when set, so build() can only see a null field if the
            // setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setCodeModule(CodeModule codeModule) {
            this.codeModule = Preconditions.checkNotNull(codeModule);
            return this;
        }
    }
}
