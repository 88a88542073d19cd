/*
 * Creates a NavigationPresenter on each get, passing the view fetched from the provider at that
 * moment.
 */
package com.zenmevex.map.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  private final Provider<NavigationContract.View> viewProvider;

  public NavigationPresenter_Factory(Provider<NavigationContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public NavigationPresenter get() {
    // Nothing is cached, so two calls give two presenters.
    return new NavigationPresenter(viewProvider.get());
  }

  public static Factory<NavigationPresenter> create(Provider<NavigationContract.View> viewProvider) {
    return new NavigationPresenter_Factory(viewProvider);
  }
}
