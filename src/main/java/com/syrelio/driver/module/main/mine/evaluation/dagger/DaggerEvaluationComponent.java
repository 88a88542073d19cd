/*
 * Wires the evaluation screen's dependencies: a Builder collects an EvaluationModule and the
 * app-wide AppComponent, and build() passes both to a component whose initialize() chains the
 * providers. The user repository comes from AppComponent and the contract view comes from the
 * module. Both feed the presenter factory, and inject() sets the resulting presenter on the
 * fragment. Callers must call both setters, then build(), then inject() on the fragment.
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationContract;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationFragment;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationPresenter;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluationComponent implements EvaluationComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<EvaluationContract.View> viewProvider;

    private Provider<EvaluationPresenter> presenterProvider;

    private MembersInjector<EvaluationFragment> evaluationFragmentMembersInjector;

    private DaggerEvaluationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The repository is not cached here: each get() asks AppComponent again, and a null answer
        // fails at once instead of reaching the presenter.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.viewProvider = EvaluationModule_ProvideEvaluationContractViewFactory.create(builder.evaluationModule);

        // The no-op members injector means the presenter is set up only through its constructor
        // arguments, the repository and the view.
        this.presenterProvider =
                EvaluationPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        userRepositoryProvider,
                        viewProvider);

        // The fragment's presenter is taken from presenterProvider each time injectMembers runs.
        this.evaluationFragmentMembersInjector =
                EvaluationFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(EvaluationFragment evaluationFragment) {
        evaluationFragmentMembersInjector.injectMembers(evaluationFragment);
    }

    public static final class Builder {
        private EvaluationModule evaluationModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are mandatory, and a missing one is reported by class name in an
         * IllegalStateException, so a half-built component never exists.
         */
        public EvaluationComponent build() {
            if (evaluationModule == null) {
                throw new IllegalStateException(
                        EvaluationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEvaluationComponent(this);
        }

        public Builder setEvaluationModule(EvaluationModule evaluationModule) {
            // Null is rejected here at set time, so build() only has to check for inputs that were
            // never set.
            this.evaluationModule = Preconditions.checkNotNull(evaluationModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
