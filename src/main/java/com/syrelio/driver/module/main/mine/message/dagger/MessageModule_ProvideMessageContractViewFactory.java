/*
 * Adapts MessageModule's view method to a Factory, so the component can ask for the contract view
 * lazily through a Provider.
 */
package com.syrelio.driver.module.main.mine.message.dagger;

import com.syrelio.driver.module.main.mine.message.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageContractViewFactory implements Factory<MessageContract.View> {
    private final MessageModule module;

    public MessageModule_ProvideMessageContractViewFactory(MessageModule module) {
        this.module = module;
    }

    public static Factory<MessageContract.View> create(MessageModule module) {
        return new MessageModule_ProvideMessageContractViewFactory(module);
    }

    /**
     * Calls the module directly, without the null check that get applies.
     */
    public static MessageContract.View provideView(MessageModule instance) {
        return instance.provideMessageContractView();
    }

    @Override
    public MessageContract.View get() {
        // Each get calls the module again, and a null view fails at once with NullPointerException
        // instead of reaching the presenter.
        return Preconditions.checkNotNull(
                module.provideMessageContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
