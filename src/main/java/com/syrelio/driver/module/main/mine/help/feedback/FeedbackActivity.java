/*
 * Hosts the feedback screen. start launches the activity from any context, and onCreate puts a new
 * FeedbackFragment into the container unless a FeedbackFragment has already attached.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class FeedbackActivity extends BaseActivity {

  public static void start(Context context) {
    Intent intent = new Intent(context, FeedbackActivity.class);
    context.startActivity(intent);
  }

  private FeedbackFragment feedbackFragment;

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    // A fragment restored by the system after recreation attaches during super.onCreate, so it is
    // caught here; this lets onCreate skip adding a second copy.
    if (fragment instanceof FeedbackFragment) {
      feedbackFragment = (FeedbackFragment) fragment;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);
    // Null only on a fresh start, because a restored fragment was already stored by
    // onAttachFragment.
    if (feedbackFragment == null) {
      feedbackFragment = FeedbackFragment.newInstance();
      replaceFragment(R.id.fragment_container, feedbackFragment);
    }
  }

}
