/*
 * Builds a new MessagePresenter on each get(), taking the view and then the repository from their
 * providers. It runs the supplied members injector on the new instance before returning it.
 * create() is a static shortcut for the constructor.
 */
package com.syrelio.driver.module.main.mine.message;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  private final Provider<MessageContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MessagePresenter get() {
    // MembersInjectors.injectMembers applies the injector and returns the same presenter instance
    // it was given.
    return
        MembersInjectors.injectMembers(
            messagePresenterMembersInjector,
            new MessagePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MessagePresenter_Factory(
        messagePresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
