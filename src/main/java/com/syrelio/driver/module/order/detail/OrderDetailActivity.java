/*
 * Hosts the order detail screen, made of an order detail fragment and a map fragment placed in two
 * containers. The static starters put the order uuid, and optionally a refresh flag, into the
 * intent; onCreate reads both and hands them to the detail fragment. onFragmentAttached keeps a
 * reference to whichever of the two fragments attaches, and onCreate adds a fragment only when no
 * reference is recorded for it.
 */
package com.syrelio.driver.module.order.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.amap.AMapFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity {

    OrderDetailFragment orderDetailFragment;
    AMapFragment aMapFragment;

    public static void startWithUuid(Context context, String uuid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ORDER_UUID", uuid);
        context.startActivity(intent);
    }

    public static void startWithUuidAndRefresh(Context context, String uuid, boolean refresh) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ORDER_UUID", uuid);
        intent.putExtra("REFRESH", refresh);
        context.startActivity(intent);
    }

    @Override
    public void onFragmentAttached(@NotNull Fragment fragment) {
        super.onFragmentAttached(fragment);
        // Other fragment types go to the base class only and are not recorded.
        if (fragment instanceof AMapFragment) {
            this.aMapFragment = (AMapFragment) fragment;
        } else if (fragment instanceof OrderDetailFragment) {
            this.orderDetailFragment = (OrderDetailFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_detail);

        String orderUuid = getIntent().getStringExtra("ORDER_UUID");
        // A missing REFRESH extra, as from startWithUuid, reads as false.
        boolean refresh = getIntent().getBooleanExtra("REFRESH", false);
        if (this.orderDetailFragment == null) {
            replaceFragment(R.id.order_container, OrderDetailFragment.newInstance(orderUuid, refresh));
        }

        if (this.aMapFragment == null) {
            replaceFragment(R.id.map_container, AMapFragment.newInstance());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String orderUuid = intent.getStringExtra("ORDER_UUID");
        // A new intent for a running instance passes only its uuid to the detail fragment already
        // shown instead of creating a new fragment.
        orderDetailFragment.setOrderUuid(orderUuid);
    }
}
