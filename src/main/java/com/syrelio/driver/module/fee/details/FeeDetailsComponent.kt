/*
 * Activity-scoped Dagger graph that takes shared bindings from AppComponent and the view from
 * FeeDetailsModule to inject FeeDetailsActivity.
 */
package com.syrelio.driver.module.fee.details

import com.syrelio.driver.common.dagger.AppComponent
import com.zenmevex.annotation.ActivityScope
import dagger.Component

@ActivityScope
@Component(
    dependencies = [(AppComponent::class)],
    modules = [(FeeDetailsModule::class)]
)
interface FeeDetailsComponent {
    fun inject(activity: FeeDetailsActivity)
}
