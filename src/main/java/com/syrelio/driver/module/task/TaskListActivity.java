/*
 * Hosts one TaskListFragment and forwards the order UUID and status string from its launch intent
 * into that fragment's arguments. It keeps a reference to the fragment once it attaches, and back
 * navigation depends on the fragment's back icon.
 */
package com.syrelio.driver.module.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

import org.jetbrains.annotations.NotNull;

public class TaskListActivity extends BaseActivity {

    TaskListFragment fragment;

    /**
     * onCreate reads both extras back under these same keys, so the key strings must match there.
     */
    public static void start(Activity activity, String orderUuid, String orderStatus) {
        Intent intent = new Intent(activity, TaskListActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("orderStatus", orderStatus);
        activity.startActivity(intent);
    }

    @Override
    public void onFragmentAttached(@NotNull Fragment fragment) {
        super.onFragmentAttached(fragment);
        if (fragment instanceof TaskListFragment) {
            this.fragment = (TaskListFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored unless the fragment's back icon is VISIBLE. The fragment's title and
        // push-event handlers set that visibility.
        if (fragment.isBackButtonVisible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_setting);

        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        String orderStatus = getIntent().getStringExtra("orderStatus");

        // A fragment is added only when none has attached yet, which keeps a single
        // TaskListFragment in the container.
        if (null == fragment) {
            replaceFragment(R.id.fragment_container, TaskListFragment.newInstance(orderUuid, orderStatus));
        }
    }
}
