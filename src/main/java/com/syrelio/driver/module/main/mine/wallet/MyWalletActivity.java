/*
 * Hosts the wallet screen as a single MyWalletFragment placed in fragment_container; start opens
 * it from any Context.
 */
package com.syrelio.driver.module.main.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class MyWalletActivity extends BaseActivity {

    private MyWalletFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
        // Only a MyWalletFragment is remembered; any other attached fragment leaves the field
        // untouched.
        if (fragment instanceof MyWalletFragment) {
            this.fragment = (MyWalletFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // A new fragment is created and placed only when none was reported through
        // onFragmentAttached before this check. A fragment that is already attached is therefore
        // not joined by a second one.
        if (fragment == null) {
            fragment = MyWalletFragment.newInstance();
            replaceFragment(R.id.fragment_container, fragment);
        }
    }
}
