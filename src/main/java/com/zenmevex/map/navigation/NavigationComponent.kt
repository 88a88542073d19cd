/*
 * A singleton Dagger component that builds the graph from NavigationModule and fills in the
 * fragment's injected presenter.
 */
package com.zenmevex.map.navigation

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [NavigationModule::class])
interface NavigationComponent {
    fun inject(fragment: NavigationFragment)
}
