/*
 * Supplies the evaluation contract view by asking the held EvaluationModule on every get() call
 * and rejecting a null result.
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluationModule_ProvideEvaluationContractViewFactory
        implements Factory<EvaluationContract.View> {
    private final EvaluationModule module;

    public EvaluationModule_ProvideEvaluationContractViewFactory(EvaluationModule module) {
        this.module = module;
    }

    @Override
    public EvaluationContract.View get() {
        // A null from provideEvaluationContractView() becomes a NullPointerException with this
        // message, so the presenter never receives a null view.
        return Preconditions.checkNotNull(
                module.provideEvaluationContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EvaluationContract.View> create(EvaluationModule module) {
        return new EvaluationModule_ProvideEvaluationContractViewFactory(module);
    }

    /**
     * This static path calls the module directly and skips the null check that get() applies.
     */
    public static EvaluationContract.View proxyProvideEvaluationContractView(
            EvaluationModule instance) {
        return instance.provideEvaluationContractView();
    }
}
