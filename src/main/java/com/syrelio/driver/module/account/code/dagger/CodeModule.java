package com.syrelio.driver.module.account.code.dagger;

import com.syrelio.driver.module.account.code.CodeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the code fragment as the contract View for CodePresenter.
 */
@Module
public class CodeModule {
    private final CodeContract.View view;

    public CodeModule(CodeContract.View view) {
        this.view = view;
    }

    @Provides
    CodeContract.View provideView() {
        return view;
    }
}
