/*
 * Hosts the carpool order detail screen, with the order panel and the map filled into two separate
 * containers of one layout. start passes the order uuid as an intent extra, which onCreate
 * forwards to the detail fragment. onFragmentAttached keeps references to both fragments, and
 * onCreate adds each one only when no reference is held yet. Back presses pass through only while
 * the detail fragment's head view shows its left view.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.amap.AMapFragment;

import org.jetbrains.annotations.NotNull;

public class CarpoolOrderDetailActivity extends BaseActivity {

    /**
     * Key for the order uuid extra, written by start and read back in onCreate.
     */
    private static final String EXTRA_ORDER_UUID = "ORDER_UUID";

    private AMapFragment mapFragment;
    private CarpoolOrderDetailFragment orderFragment;

    public static void start(Context context, String orderUuid) {
        Intent intent = new Intent(context, CarpoolOrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        context.startActivity(intent);
    }

    @Override
    public void onFragmentAttached(@NotNull Fragment fragment) {
        super.onFragmentAttached(fragment);
        // Only these two fragment types are recorded; other attached fragments are ignored here
        // beyond the base class handling.
        if (fragment instanceof AMapFragment) {
            mapFragment = (AMapFragment) fragment;
        } else if (fragment instanceof CarpoolOrderDetailFragment) {
            orderFragment = (CarpoolOrderDetailFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // showJoinState hides the left view for ON_GOING and TO_BE_PAID, so back is swallowed
        // during those states and allowed in the others.
        if (orderFragment.isLeftViewVisible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window to keep a focused input in view instead of resizing the
        // layout, so the map and panel keep their size when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_carpool_order_detail);

        String orderUuid = getIntent().getStringExtra(EXTRA_ORDER_UUID);

        // 拼车详情界面
        if (orderFragment == null) {
            replaceFragment(R.id.order_container, CarpoolOrderDetailFragment.newInstance(orderUuid));
        }

        // 地图界面
        if (mapFragment == null) {
            replaceFragment(R.id.map_container, AMapFragment.newInstance());
        }
    }
}
