package com.syrelio.driver.module.order.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each parcel row keeps the code typed into it: saving one row sends that row's code. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptCodeAdapterTest {

    private static ReceiptCodeEntity parcel(String orderUuid) {
        ReceiptCodeEntity e = new ReceiptCodeEntity();
        e.setOrderUuid(orderUuid);
        e.setReceiverName("收件人" + orderUuid);
        return e;
    }

    @Test
    public void savingARowSendsTheCodeTypedIntoThatRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ReceiptCodeEntity> parcels = new ArrayList<>();
        parcels.add(parcel("a"));
        parcels.add(parcel("b"));
        List<String> saved = new ArrayList<>();
        ReceiptCodeAdapter adapter = new ReceiptCodeAdapter(activity, parcels,
                (orderUuid, code, position) -> saved.add(orderUuid + ":" + code), () -> { });
        FrameLayout parent = new FrameLayout(activity);
        ReceiptCodeAdapter.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        ReceiptCodeAdapter.ViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);

        ((EditText) first.itemView.findViewById(R.id.et_input_code)).setText("1357");
        ((EditText) second.itemView.findViewById(R.id.et_input_code)).setText("2468");
        first.itemView.findViewById(R.id.tv_save_code).performClick();
        second.itemView.findViewById(R.id.tv_save_code).performClick();

        assertEquals("[a:1357, b:2468]", saved.toString());

        // a fresh holder bound to a row shows the code typed into it
        ReceiptCodeAdapter.ViewHolder rebound = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(rebound, 0);
        assertEquals("1357", ((EditText) rebound.itemView.findViewById(R.id.et_input_code)).getText().toString());
    }
}
