/*
 * Adapts the one-argument Kotlin function type that PrivacyDialog receives, forwarding the tapped
 * agreement index to LaunchActivity.onAgreementSelected.
 */
package com.syrelio.driver.module.launch;

import kotlin.jvm.functions.Function1;

public final class PrivacyDialogCallback implements Function1 {
   public final LaunchActivity activity;

   public PrivacyDialogCallback(LaunchActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object index) {
      // The argument must be an Integer; any other type fails the cast.
      this.activity.onAgreementSelected((Integer) index);
      return null;
   }
}
