/*
 * Supplies the contract view to the details graph. The view is fixed when the module is
 * constructed, and provideView hands back that same instance each time it is called.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawDetailsModule {

    private WithdrawDetailsContract.View view;


    public WithdrawDetailsModule(WithdrawDetailsContract.View view) {
        this.view = view;
    }


    /**
     * 调用 inject 方法的方法，其参数需要被注入，需要在这个方法前加一个 Provides方法，返回需要注入的类的对象
     */
    @Provides
    WithdrawDetailsContract.View provideView() {
        return this.view;
    }
}
