package com.syrelio.driver.module.heatmap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * 热力图: hosts HeatMapFragment.
 */
public class HeatMapActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, HeatMapActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat_map);
        // A restored screen already holds its fragment.
        if (savedInstanceState == null) {
            replaceFragment(R.id.heat_map_container, HeatMapFragment.newInstance());
        }
    }
}
