/*
 * Activity-scoped Dagger component that builds the presenter from the module's view and
 * AppComponent's dependencies, then injects it into the activity.
 */
package com.syrelio.driver.module.merger

import com.syrelio.driver.common.dagger.AppComponent
import com.zenmevex.annotation.ActivityScope
import dagger.Component

@ActivityScope
@Component(
        modules = [MergerOrderModule::class],
        dependencies = [AppComponent::class]
)
interface MergerOrderComponent {

    fun inject(activity: MergerOrderActivity)
}
