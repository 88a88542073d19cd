/*
 * Hosts the ongoing-order screen: one container holds an OrderOngoingFragment for the order passed
 * in the intent, and another holds an ANavigateFragment. Fragments reattached by the system are
 * recorded in onAttachFragment, so onCreate only adds fragments that are missing.
 */
package com.syrelio.driver.module.order.ongoing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.amap.ANavigateFragment;

/**
 * @ClassName: OrderOngoingActivity
 * @Description: 订单进行中
 */
public class OrderOngoingActivity extends BaseActivity{
    OrderOngoingFragment orderFragment;
    ANavigateFragment navigateFragment;
    /**
     * The order id travels under the ORDER_UUID extra, the same key that onCreate reads and that
     * the fragment's newInstance uses for its arguments.
     */
    public static void start(Context context,String orderId) {
        Intent intent = new Intent(context, OrderOngoingActivity.class);
        intent.putExtra("ORDER_UUID", orderId);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof OrderOngoingFragment){
            orderFragment = (OrderOngoingFragment) fragment;
        }
        if(fragment instanceof ANavigateFragment){
            navigateFragment = (ANavigateFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ongoing);
        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        // These fields are set at this point only when super.onCreate restored fragments from
        // saved state. A fresh launch therefore adds both fragments, and a recreation keeps the
        // existing ones.
        if(orderFragment == null){
            replaceFragment(R.id.order_container,OrderOngoingFragment.newInstance(orderUuid));
        }
        if(navigateFragment == null){
            replaceFragment(R.id.map_container,ANavigateFragment.newInstance());
        }
    }

    /**
     * Not calling super keeps Back from finishing the activity.
     */
    @Override
    public void onBackPressed() {
//        do nothing
    }
}
