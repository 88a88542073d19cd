/*
 * Builds SelectCityPresenter instances from three providers and then passes each new presenter to
 * a members injector. Each get() pulls the view, the ConfigRepository and the AMapManager from
 * their providers and calls the constructor with them in that order. It returns a new presenter
 * every time, with nothing cached between calls.
 */
package com.syrelio.driver.module.city;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
  /**
   * Runs after construction. DaggerSelectCityComponent passes MembersInjectors.noOp(), so in that
   * wiring this step changes nothing.
   */
  private final MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector;

  private final Provider<SelectCityContract.View> viewProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public SelectCityPresenter_Factory(
      MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
      Provider<SelectCityContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.selectCityPresenterMembersInjector = selectCityPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public SelectCityPresenter get() {
    // The argument order must match the SelectCityPresenter constructor: view, config repository,
    // then map manager. Arguments are evaluated left to right, so if one provider throws, the
    // later ones are not called and no presenter is created.
    return MembersInjectors.injectMembers(
        selectCityPresenterMembersInjector,
        new SelectCityPresenter(
            viewProvider.get(), configRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  /**
   * Static entry point used by the component; it does the same as calling the constructor with
   * these arguments.
   */
  public static Factory<SelectCityPresenter> create(
      MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
      Provider<SelectCityContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new SelectCityPresenter_Factory(
        selectCityPresenterMembersInjector,
        viewProvider,
        configRepositoryProvider,
        aMapManagerProvider);
  }
}
