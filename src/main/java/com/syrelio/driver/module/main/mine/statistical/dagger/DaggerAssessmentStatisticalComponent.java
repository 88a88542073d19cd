/*
 * Wires the assessment-statistics screen. A Builder collects the AppComponent and the module, and
 * initialize chains providers so the fragment's presenter is built from the user repository and
 * the module's view. The user-repository and view providers call back into their sources on each
 * get. Callers must set both builder inputs, call build, then call inject with the fragment.
 */
package com.syrelio.driver.module.main.mine.statistical.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalContract;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalFragment;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalPresenter;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAssessmentStatisticalComponent implements AssessmentStatisticalComponent {

	private MembersInjector<AssessmentStatisticalFragment> assessmentStatisticalFragmentMembersInjector;
	private Provider<AssessmentStatisticalContract.View> provideAssessmentStatisticalContractViewProvider;
	private Provider<UserRepository> userRepositoryProvider;
	private Provider<AssessmentStatisticalPresenter> assessmentStatisticalPresenterProvider;

	private DaggerAssessmentStatisticalComponent(Builder builder) {
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters: each provider must exist before the one that takes it. The repository and
	 * view providers therefore come first, then the presenter provider, then the fragment
	 * injector.
	 */
	private void initialize(final Builder builder) {

		this.userRepositoryProvider =
				new Factory<UserRepository>() {
					// The AppComponent is captured when initialize runs, and a null from
					// getUserRepository is turned into a NullPointerException with this message
					// rather than injected.
					private final AppComponent appComponent = builder.appComponent;

					@Override
					public UserRepository get() {
						return Preconditions.checkNotNull(appComponent.getUserRepository(),"Cannot return null from a non-@Nullable component method");

					}
				};

		this.provideAssessmentStatisticalContractViewProvider = AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory.create(builder.module);

		// The no-op members injector means nothing is set on the presenter after it is built; the
		// repository and view providers are its only other inputs.
		this.assessmentStatisticalPresenterProvider = AssessmentStatisticalPresenter_Factory.create(MembersInjectors.noOp(),
				userRepositoryProvider,provideAssessmentStatisticalContractViewProvider);

		this.assessmentStatisticalFragmentMembersInjector = AssessmentStatisticalFragment_MembersInjector.create(assessmentStatisticalPresenterProvider);
	}

	@Override
	public void inject(AssessmentStatisticalFragment fragment) {
		assessmentStatisticalFragmentMembersInjector.injectMembers(fragment);
	}

	public static final class Builder {
		private AssessmentStatisticalModule module;
		private AppComponent appComponent;

		private Builder() {
		}

		public Builder appComponent(AppComponent appComponent) {
			// Setters reject null at once with a NullPointerException, so the null checks in build
			// only catch a setter that was never called.
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		public Builder module(AssessmentStatisticalModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}

		/**
		 * Both inputs are required, and module is checked first; a missing one fails with an
		 * IllegalStateException naming its class.
		 */
		public AssessmentStatisticalComponent build() {
			if (module == null) {
				throw new IllegalStateException(AssessmentStatisticalModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}

			return new DaggerAssessmentStatisticalComponent(this);

		}
	}
}
