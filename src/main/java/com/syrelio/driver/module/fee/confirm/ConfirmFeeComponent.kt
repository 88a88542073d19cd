/*
 * Activity-scoped Dagger component that joins ConfirmFeeModule with AppComponent's bindings to
 * inject ConfirmFeeActivity.
 */
package com.syrelio.driver.module.fee.confirm

import com.syrelio.driver.common.dagger.AppComponent
import com.zenmevex.annotation.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [ConfirmFeeModule::class], dependencies = [AppComponent::class])
interface ConfirmFeeComponent {

    fun inject(activity: ConfirmFeeActivity)
}
