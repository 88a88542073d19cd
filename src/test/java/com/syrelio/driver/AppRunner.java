package com.syrelio.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.socket.SocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the program: the stub server, then the app from its launcher (Application and
 * LaunchActivity) under Robolectric; follows the screens the app opens by itself until it rests
 * and prints the screen it reached. Not part of the test run:
 * mvn -B test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.port=8080]
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        int port = Integer.getInteger("app.port", 0);
        StubServer server = new StubServer().start(port, port == 0 ? 0 : port + 1);
        // the Application is already up: point the app at the server before its first screen
        ApiConfig.setBaseUrl(server.getBaseUrl());
        SocketService.setServerUrl(server.getSocketUrl());
        try {
            Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            long rest = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < rest) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(50);
                    continue;
                }
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                rest = System.currentTimeMillis() + 3000;
            }
            System.out.println("server: " + server.getBaseUrl() + " " + server.getSocketUrl());
            System.out.println("screen: " + screen.getClass().getName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
            }
            System.out.println("texts: " + texts(screen.getWindow().getDecorView()));
        } finally {
            server.stop();
        }
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
