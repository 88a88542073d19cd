/*
 * Sets MessageFragment's presenter field from a provider. injectMembers rejects a null fragment
 * and then assigns presenterProvider.get(); the static injectPresenter assigns without that null
 * check. The provider is queried on every call, so whether fragments share a presenter depends on
 * the provider passed in.
 */
package com.syrelio.driver.module.main.mine.message;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> presenterProvider) {
    return new MessageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MessageFragment instance, Provider<MessagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
