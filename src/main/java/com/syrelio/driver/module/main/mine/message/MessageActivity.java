/*
 * Hosts the message list screen. start() launches the activity from any Context. onCreate inflates
 * the layout and adds a new MessageFragment to the fragment container only when no MessageFragment
 * has already been reported through onFragmentAttached.
 */
package com.syrelio.driver.module.main.mine.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class MessageActivity extends BaseActivity {
    private MessageFragment messageFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
        // A MessageFragment reported here before onCreate's null check makes onCreate skip
        // creating and adding another one.
        if (fragment instanceof MessageFragment) {
            messageFragment = (MessageFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        if (messageFragment == null) {
            messageFragment = MessageFragment.newInstance();
            replaceFragment(R.id.fragment_container, messageFragment);
        }
    }
}
