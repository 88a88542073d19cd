/*
 * Builds the object graph that fills a MessageFragment's injected members. The Builder collects a
 * MessageModule and an AppComponent, and build rejects either one if it is missing. initialize
 * then chains providers: the module supplies the contract view, the AppComponent supplies the
 * UserRepository, both feed MessagePresenter_Factory, and that factory feeds the fragment's
 * members injector. inject only runs that injector, and no caching wrapper is applied here, so
 * each call asks the presenter provider for its value again.
 */
package com.syrelio.driver.module.main.mine.message.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.message.MessageContract;
import com.syrelio.driver.module.main.mine.message.MessageFragment;
import com.syrelio.driver.module.main.mine.message.MessageFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.message.MessagePresenter;
import com.syrelio.driver.module.main.mine.message.MessagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
    private Provider<UserRepository> userRepository;
    private Provider<MessageContract.View> messageContractView;
    private MembersInjector<MessageFragment> membersInjector;
    private Provider<MessagePresenter> messagePresenter;

    private DaggerMessageComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: messagePresenter is built from messageContractView and userRepository, and
     * membersInjector from messagePresenter, so each provider must be assigned before the one that
     * uses it.
     */
    private void initialize(final Builder builder) {
        messageContractView = MessageModule_ProvideMessageContractViewFactory.create(builder.module);
        // Asks the AppComponent on every get and turns a null repository into a
        // NullPointerException with the message below, rather than handing null to the presenter.
        userRepository = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The noOp members injector means nothing is injected into the presenter's fields after it
        // is constructed.
        messagePresenter = MessagePresenter_Factory.create(
                MembersInjectors.noOp(),
                messageContractView,
                userRepository);

        membersInjector =
                MessageFragment_MembersInjector.create(messagePresenter);
    }

    @Override
    public void inject(MessageFragment messageFragment) {
        membersInjector.injectMembers(messageFragment);
    }

    public static final class Builder {
        private MessageModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must have been called, or build throws IllegalStateException naming the
         * missing type; for example, calling only setModule gives the AppComponent message.
         */
        public MessageComponent build() {
            if (module == null) {
                throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageComponent(this);
        }

        public Builder setModule(MessageModule module) {
            // A null argument is rejected here with NullPointerException, so build's null checks
            // only catch a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
