/*
 * Makes a new AddressPresenter on each get. It pulls the view, the duty repository and the map
 * manager from their providers and passes them to the constructor, then runs the members injector
 * on the result. The component passes a no-op injector, so in that use the constructor arguments
 * are all that the presenter receives.
 */
package com.syrelio.driver.module.address;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.duty.DutyRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> membersInjector;

  private final Provider<AddressContract.View> viewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public AddressPresenter_Factory(MembersInjector<AddressPresenter> membersInjector,
      Provider<AddressContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider, Provider<AMapManager> aMapManagerProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public AddressPresenter get() {
    // Providers are read in constructor order: view, then duty repository, then map manager. A
    // failure in any one of them stops creation before the later ones are asked.
    return MembersInjectors.injectMembers(membersInjector, new AddressPresenter(viewProvider.get(), dutyRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  /**
   * Same arguments and order as the constructor; the static form is what the component's wiring
   * calls.
   */
  public static Factory<AddressPresenter> create(MembersInjector<AddressPresenter> membersInjector,
      Provider<AddressContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider, Provider<AMapManager> aMapManagerProvider) {
    return new AddressPresenter_Factory(membersInjector, viewProvider, dutyRepositoryProvider, aMapManagerProvider);
  }
}
