/*
 * Holds the view given by its creator and hands out that same instance whenever the graph asks for
 * a WithdrawRecordContract.View.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordContract;

import dagger.Provides;

@dagger.Module
public class WithdrawRecordModule {
    private WithdrawRecordContract.View view;

    /**
     * A null view is accepted here but fails later, when the factory's get() checks the value
     * provided.
     */
    public WithdrawRecordModule(WithdrawRecordContract.View view) {
        this.view = view;
    }

    @Provides
    WithdrawRecordContract.View provideWithdrawRecordContractView() {
        return view;
    }
}
