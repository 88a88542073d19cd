/*
 * Shows the order popup: static starters put the order UUID, the assign flag and, if given, a
 * main-order UUID into the intent, and onCreate reads them back to place one OrderPopupFragment in
 * the container.
 */
package com.syrelio.driver.module.order.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/** 弹版订单 */
public class OrderPopupActivity extends BaseActivity {

    public static final String EXTRA_ORDER_UUID = "ORDER_UUID";
    public static final String EXTRA_ASSIGN = "ASSIGN";
    public static final String EXTRA_KEY_MAIN_ORDER_UUID = "KEY_MAIN_ORDER_UUID";
    
    /**
     * Set only by onAttachFragment; it stays null on a fresh launch, which is what tells onCreate
     * to add a new fragment.
     */
    OrderPopupFragment fragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof OrderPopupFragment){
            this.fragment = (OrderPopupFragment) fragment;
        }
    }

    /**
     * Same as start but also passes the main-order UUID, which onCreate forwards to the fragment.
     */
    public static void startWithMainOrder(Context context, String orderUuid, String mainOrderId, boolean assign) {
        Intent intent = new Intent(context, OrderPopupActivity.class);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        intent.putExtra(EXTRA_ASSIGN, assign);
        intent.putExtra(EXTRA_KEY_MAIN_ORDER_UUID, mainOrderId);
        context.startActivity(intent);
    }

    /**
     * Leaves the main-order extra unset, so onCreate reads it as null.
     */
    public static void start(Context context, String orderUuid, boolean assign) {
        Intent intent = new Intent(context, OrderPopupActivity.class);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        intent.putExtra(EXTRA_ASSIGN, assign);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_popup);
        String orderUuid = getIntent().getStringExtra(EXTRA_ORDER_UUID);
        String mainOrderId = getIntent().getStringExtra(EXTRA_KEY_MAIN_ORDER_UUID);
        // Assign defaults to false when the extra is missing.
        boolean isAssign = getIntent().getBooleanExtra(EXTRA_ASSIGN, false);
        // On recreation, super.onCreate re-attaches the saved fragment first, so this check avoids
        // adding a duplicate.
        if (fragment == null) {
            replaceFragment(R.id.fragment_container, OrderPopupFragment.newInstanceWithMainOrder(orderUuid, mainOrderId, isAssign));
        }
    }
    
}
