package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the fragment as the contract View for the presenter's constructor.
 */
@Module
public class EvaluationModule {
    private final EvaluationContract.View view;

    public EvaluationModule(EvaluationContract.View view) {
        this.view = view;
    }

    @Provides
    EvaluationContract.View provideEvaluationContractView() {
        return view;
    }
}
