package com.syrelio.driver.module.order;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.login.LoginTestKit;
import com.zenmevex.utils.encode.RandomUtil;

import org.robolectric.Robolectric;

/** What the order screens' tests share besides LoginTestKit: log in, host a fragment, reach a list row. */
public final class OrderTestKit {

    private OrderTestKit() {
    }

    /** Logs the app's driver in (seed password 123456); the mode follows the driver. */
    public static void login(String phone) {
        Application.getAppComponent().getUserRepository()
                .reqLogin(RandomUtil.encode(phone), RandomUtil.encode("123456")).toBlocking().first();
    }

    /** Shows the fragment in a plain activity, as the main screen's tabs do. */
    public static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LoginTestKit.idle();
        return fragment;
    }

    /** Lays the list out and answers the view of the row at the adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
