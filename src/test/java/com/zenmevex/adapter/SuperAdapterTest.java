package com.zenmevex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.adapter.internal.SuperViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SuperAdapterTest {

    @Test
    public void rowsAreBoundAndClickedByDataIndexBehindAHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperAdapter<String> adapter = new SuperAdapter<String>(activity, new ArrayList<>(), android.R.layout.simple_list_item_1) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                holder.setText(android.R.id.text1, layoutPosition + ":" + item);
            }
        };
        TextView header = new TextView(activity);
        adapter.addHeaderView(header);
        adapter.addAll(Arrays.asList("x", "y"));
        adapter.replaceAll(Arrays.asList("a", "b"));
        Object[] clicked = new Object[3];
        adapter.setOnItemClickListener((position, view, item) -> {
            clicked[0] = position;
            clicked[1] = view;
            clicked[2] = item;
        });

        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);

        assertEquals(3, adapter.getItemCount());
        assertSame(header, recyclerView.getChildAt(0));
        assertEquals("0:a", ((TextView) recyclerView.getChildAt(1)).getText().toString());
        assertEquals("1:b", ((TextView) recyclerView.getChildAt(2)).getText().toString());

        recyclerView.getChildAt(2).performClick();
        assertEquals(1, clicked[0]);
        assertSame(recyclerView.getChildAt(2), clicked[1]);
        assertEquals("b", clicked[2]);
    }
}
