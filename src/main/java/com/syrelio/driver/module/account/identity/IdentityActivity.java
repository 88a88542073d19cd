/*
 * Hosts IdentityFragment in one container. start() packs the phone and first-login flag into the
 * launch intent, and onCreate hands them to a new fragment unless one is already known.
 * onFragmentAttached records an attached IdentityFragment so that check can see it.
 */
package com.syrelio.driver.module.account.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class IdentityActivity extends BaseActivity {

    private IdentityFragment identityFragment;

    public static void start(Context context, String phone, boolean isFirstLogin) {
        Intent intent = new Intent(context, IdentityActivity.class);
        // These keys must match the ones read in onCreate; a missing flag is read as false.
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        context.startActivity(intent);
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
        if (fragment instanceof IdentityFragment) {
            identityFragment = (IdentityFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        // identityFragment is set only here or by onFragmentAttached; if that has already stored
        // one, no second fragment is added.
        if (identityFragment == null) {
            identityFragment = IdentityFragment.newInstance(getIntent().getStringExtra("PHONE"), getIntent().getBooleanExtra("ISFIRSTLOGIN", false));
            replaceFragment(R.id.fragment_container, identityFragment);
        }
    }
}
