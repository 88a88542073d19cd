/*
 * Hosts AssessmentStatisticalFragment in the fragment container of its layout, and start()
 * launches it from any Context.
 */
package com.syrelio.driver.module.main.mine.statistical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

import org.jetbrains.annotations.NotNull;

public class AssessmentStatisticalActivity extends BaseActivity {
  private AssessmentStatisticalFragment fragment;

  public static void start(Context context) {
    Intent intent = new Intent(context, AssessmentStatisticalActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onFragmentAttached(@NotNull Fragment fragment) {
    super.onFragmentAttached(fragment);
    if (fragment instanceof AssessmentStatisticalFragment) {
      this.fragment = (AssessmentStatisticalFragment) fragment;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_assessment_statistical);

    // The null check skips creating and adding a fragment when one was already recorded through
    // onFragmentAttached before this point. This can happen during super.onCreate on recreation if
    // the base class reports restored fragments, and it keeps a second copy out of the container.
    if (null == fragment) {
      fragment = AssessmentStatisticalFragment.newInstance();
      replaceFragment(R.id.fragment_container, fragment);
    }
  }
}
