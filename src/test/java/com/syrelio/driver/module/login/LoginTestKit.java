package com.syrelio.driver.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.syrelio.driver.common.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the login and account tests share: a stub server the app is pointed at (started before
 * Robolectric creates the Application, which reads the address), typing, clicking and waiting
 * for the answers that come back on Rx threads.
 */
public final class LoginTestKit {

    private LoginTestKit() {
    }

    /** Call from @BeforeClass. */
    public static StubServer startServer() throws IOException {
        StubServer server = new StubServer().start(0, 0);
        System.setProperty(Application.PROP_SERVER_URL, server.getBaseUrl());
        System.setProperty(Application.PROP_SOCKET_URL, server.getSocketUrl());
        return server;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Clicks like a finger (ButterKnife's click debounce is released by the looper). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for the next screen the app starts and checks which one it is. */
    public static Intent awaitStarted(Class<? extends Activity> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        await(() -> (next[0] = app.getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
