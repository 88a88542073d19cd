/*
 * Declares the fragment-scoped injector for WithdrawRecordFragment, which takes shared objects
 * from AppComponent and the view binding from WithdrawRecordModule.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,modules = WithdrawRecordModule.class)
public interface WithdrawRecordComponent {
    void inject(WithdrawRecordFragment fragment);
}
