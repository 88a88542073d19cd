/*
 * Joins the app component with AddressModule so that AddressActivity's presenter can be injected.
 */
package com.syrelio.driver.module.address

import com.syrelio.driver.common.dagger.AppComponent
import com.zenmevex.annotation.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [AddressModule::class])
interface AddressComponent {

    fun inject(activity: AddressActivity)

}
