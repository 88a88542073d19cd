/*
 * Hosts the evaluation screen. start() launches it from any Context, and onCreate sets the layout
 * and adds an EvaluationFragment unless one is already attached.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class EvaluationActivity extends BaseActivity {
    private EvaluationFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // When the system restores a saved fragment, it is attached during super.onCreate, before
        // the null check below. Keeping the reference here stops a second copy from being added.
        if (childFragment instanceof EvaluationFragment) {
            fragment = (EvaluationFragment) childFragment;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // Null only on a fresh launch; after recreation the restored fragment is kept as it is.
        if (fragment == null) {
            fragment = EvaluationFragment.newInstance();
            replaceFragment(R.id.fragment_container, fragment);
        }
    }
}
