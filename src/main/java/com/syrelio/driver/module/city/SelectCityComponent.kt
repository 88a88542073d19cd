/*
 * Activity-scoped Dagger component that takes app-wide bindings from AppComponent and the view
 * from SelectCityModule to inject SelectCityActivity.
 */
package com.syrelio.driver.module.city

import com.syrelio.driver.common.dagger.AppComponent
import com.zenmevex.annotation.ActivityScope

import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [SelectCityModule::class]
)
interface SelectCityComponent {
    /**
     * Inject the components
     *
     * @param activity activity
     */
    fun inject(activity: SelectCityActivity)
}
