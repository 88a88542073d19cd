/*
 * Builds a new DriverInfoPresenter on each get(). It pulls the view and the user repository from
 * their providers, calls the constructor, then runs the given members injector on the new object.
 * create is a static shorthand for the constructor.
 */
package com.syrelio.driver.module.account.info;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriverInfoPresenter_Factory implements Factory<DriverInfoPresenter> {
  private final MembersInjector<DriverInfoPresenter> driverInfoPresenterMembersInjector;

  private final Provider<DriverInfoContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DriverInfoPresenter_Factory(
      MembersInjector<DriverInfoPresenter> driverInfoPresenterMembersInjector,
      Provider<DriverInfoContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.driverInfoPresenterMembersInjector = driverInfoPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DriverInfoPresenter get() {
    // Arguments follow the constructor's order, view first and repository second.
    // MembersInjectors.injectMembers applies the injector and returns the same instance, so a
    // no-op injector yields the plainly constructed presenter.
    return MembersInjectors.injectMembers(driverInfoPresenterMembersInjector, new DriverInfoPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<DriverInfoPresenter> create(
      MembersInjector<DriverInfoPresenter> driverInfoPresenterMembersInjector,
      Provider<DriverInfoContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DriverInfoPresenter_Factory(driverInfoPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
