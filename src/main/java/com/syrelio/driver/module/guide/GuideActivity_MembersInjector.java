package com.syrelio.driver.module.guide;

import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<SP> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GuideActivity_MembersInjector(Provider<SP> spProvider, Provider<UserRepository> userRepositoryProvider) {
    this.spProvider = spProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<GuideActivity> create(Provider<SP> spProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GuideActivity_MembersInjector(spProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sp = spProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectSp(GuideActivity instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectUserRepository(GuideActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
