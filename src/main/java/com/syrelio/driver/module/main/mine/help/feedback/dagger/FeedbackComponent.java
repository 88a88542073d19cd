/*
 * Declares the component that injects a FeedbackFragment from FeedbackModule plus whatever
 * AppComponent exposes, under the FragmentScrop scope.
 */
package com.syrelio.driver.module.main.mine.help.feedback.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(modules = FeedbackModule.class, dependencies = AppComponent.class)
public interface FeedbackComponent {
    void inject(FeedbackFragment fragment);
}
