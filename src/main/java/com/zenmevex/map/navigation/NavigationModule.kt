/*
 * A Dagger module that supplies the view it was built with, so the presenter's injected
 * constructor receives that fragment.
 */
package com.zenmevex.map.navigation

import dagger.Module
import dagger.Provides

/**
 * 需要在类前添加@Module注解
 * 在方法前添加@Provides的注解
 * 方法有参数，这些参数也是从容器中去取的，这样就可以将各种对象整合在一起了
 */
@Module
class NavigationModule(private val mView: NavigationContract.View) {

    @Provides
    fun provideView(): NavigationContract.View {
        return mView
    }

}
