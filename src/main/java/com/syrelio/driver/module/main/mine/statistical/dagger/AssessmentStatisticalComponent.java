/*
 * Declares the injector that fills an AssessmentStatisticalFragment's injected fields, drawing
 * shared objects from AppComponent and the screen's view from AssessmentStatisticalModule.
 */
package com.syrelio.driver.module.main.mine.statistical.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,modules = AssessmentStatisticalModule.class)
public interface AssessmentStatisticalComponent {

    void inject(AssessmentStatisticalFragment fragment);
}
