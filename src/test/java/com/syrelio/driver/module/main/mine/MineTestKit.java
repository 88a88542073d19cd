package com.syrelio.driver.module.main.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginTestKit;
import com.syrelio.driver.module.order.OrderTestKit;

import org.robolectric.Robolectric;

/**
 * What the Mine tab tests share on top of LoginTestKit: a logged-in driver with the config the
 * launch screen loads, a host for a fragment, and looking for a text on screen.
 */
final class MineTestKit {

    private MineTestKit() {
    }

    /** Loads the config, as the launch screen does, and logs the driver in. */
    static UserRepository login(String phone) {
        Application.getAppComponent().getConfigRepository().getV2Config(true).toBlocking().first();
        OrderTestKit.login(phone);
        return Application.getAppComponent().getUserRepository();
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until a shown TextView holds exactly this text. */
    static void awaitText(Activity activity, String text) {
        LoginTestKit.await(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
