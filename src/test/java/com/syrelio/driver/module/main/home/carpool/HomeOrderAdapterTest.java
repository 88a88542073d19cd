package com.syrelio.driver.module.main.home.carpool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.CarpoolHomeOrderEntity;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A trip card shows its own order counts, also in a row that showed another trip before. */
@RunWith(RobolectricTestRunner.class)
public class HomeOrderAdapterTest {

    private static CarpoolHomeOrderEntity trip(int orders) {
        CarpoolHomeOrderEntity trip = new CarpoolHomeOrderEntity();
        trip.setJoinStatus(400);
        trip.setOrderSum(orders);
        trip.setOrderPasSum(orders);
        trip.setOrderInfoList(orders == 0 ? new ArrayList<>()
                : Collections.nCopies(orders, new CarpoolHomeOrderEntity.ListPas()));
        return trip;
    }

    @Test
    public void aReusedRowShowsTheCountsOfItsNewTrip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeOrderAdapter adapter = new HomeOrderAdapter(activity);
        SuperViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        TextView info = (TextView) row.findViewById(R.id.tv_order_info);

        adapter.onBind(row, 0, 0, trip(2));
        assertEquals("订单2 乘客2", info.getText().toString());
        adapter.onBind(row, 0, 0, trip(0));
        assertEquals("", info.getText().toString());
    }
}
