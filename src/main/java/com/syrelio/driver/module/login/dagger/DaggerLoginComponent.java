/*
 * Builds the login screen's object graph. A Builder must be given both a LoginModule and an
 * AppComponent before build succeeds. initialize then wires providers that take shared objects
 * from the AppComponent and the contract view from the module. Those providers feed the
 * LoginPresenter factory, and inject hands the resulting presenter to a LoginFragment through its
 * members injector. None of the providers built here keeps a value: each get call goes back to the
 * AppComponent or the module.
 */
package com.syrelio.driver.module.login.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginContract;
import com.syrelio.driver.module.login.LoginFragment;
import com.syrelio.driver.module.login.LoginFragment_MembersInjector;
import com.syrelio.driver.module.login.LoginPresenter;
import com.syrelio.driver.module.login.LoginPresenter_Factory;
import com.syrelio.driver.module.login.LoginPresenter_MembersInjector;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 登录模块生成代码
 */
public final class DaggerLoginComponent implements LoginComponent {

    private Provider<SP> spProvider;
    private MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private Provider<LoginContract.View> loginContractViewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<LoginFragment> loginFragmentMembersInjector;

    /**
     * Private, so instances only come from Builder.build, which has already checked that both
     * dependencies are present.
     */
    private DaggerLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each field is assigned before a later factory receives it. The presenter
     * provider needs the view, user and config providers above it, and the fragment injector needs
     * the presenter provider, so reordering would pass null providers along.
     */
    private void initialize(Builder builder) {
        this.spProvider = new Factory<SP>() {
            // Captured when the component is built, so reassigning the Builder's field afterwards
            // does not affect this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SP get() {
                // A null from the AppComponent throws a NullPointerException here, so the null
                // never reaches the presenter.
                return Preconditions.checkNotNull(
                        appComponent.getSP(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Sets the SP value on presenter fields after construction rather than through the
        // constructor.
        this.loginPresenterMembersInjector =
                LoginPresenter_MembersInjector.create(spProvider);

        this.loginContractViewProvider =
                LoginModule_ProvideLoginContractViewFactory.create(builder.loginModule);

        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.configRepositoryProvider = new Factory<ConfigRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ConfigRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getConfigRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Combines the SP members injector with the view, user and config providers, so a
        // presenter obtained here depends on all four being assigned above.
        this.loginPresenterProvider = LoginPresenter_Factory.create(
                loginPresenterMembersInjector,
                loginContractViewProvider,
                userRepositoryProvider,
                configRepositoryProvider);

        this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);
    }

    /**
     * Each call runs the fragment injector, which takes its presenter from loginPresenterProvider.
     */
    @Override
    public void inject(LoginFragment loginFragment) {
        loginFragmentMembersInjector.injectMembers(loginFragment);
    }

    public static final class Builder {
        private LoginModule loginModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called before build. A missing one throws an IllegalStateException
         * naming the type; for example, omitting appComponent(...) gives a message ending in
         * "AppComponent must be set".
         */
        public LoginComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        public Builder loginModule(LoginModule loginModule) {
            // Null is rejected at set time, so the checks in build only catch setters that were
            // never called.
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
