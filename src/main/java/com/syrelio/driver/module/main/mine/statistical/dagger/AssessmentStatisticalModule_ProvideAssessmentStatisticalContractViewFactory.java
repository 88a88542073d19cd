/*
 * Supplies the AssessmentStatisticalContract.View held by an AssessmentStatisticalModule, asking
 * the module again on every request. get rejects a null view, while proxyProvideView passes the
 * module's result through with no check.
 */
package com.syrelio.driver.module.main.mine.statistical.dagger;

import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory implements Factory<AssessmentStatisticalContract.View> {

    private final AssessmentStatisticalModule module;

    public AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(AssessmentStatisticalModule module) {

        this.module = module;
    }

    public static Factory<AssessmentStatisticalContract.View> create(AssessmentStatisticalModule module) {
        // Only wraps the module; provideView is not called until get runs.
        return new AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(module);
    }

    public static AssessmentStatisticalContract.View proxyProvideView(AssessmentStatisticalModule instance) {
        return instance.provideView();
    }

    @Override
    public AssessmentStatisticalContract.View get() {
        // A null from provideView surfaces here as a NullPointerException carrying this message
        // instead of being handed on as the view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
