package com.syrelio.driver.common;

import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.module.login.WithStubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** On a rooted phone: the warning, and the SDKs started whichever way the start goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootedStartTest extends WithStubServer {
    private Application app;
    private LaunchActivity launch;

    @Before
    public void agreeOnARootedPhone() {
        ShadowBuild.setTags("test-keys");
        app = (Application) RuntimeEnvironment.getApplication();
        launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        click(dialog(), R.id.tv_confirm);
        assertEquals("警示", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
    }

    private static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void continuingStartsTheSdksAndGoesOn() {
        assertNull(app.userRepository);
        click(dialog(), R.id.tv_confirm);
        assertNotNull(app.userRepository);
        awaitStarted(GuideActivity.class);
    }

    @Test
    public void leavingClosesTheApp() {
        click(dialog(), R.id.tv_cancel);
        assertTrue(launch.isFinishing());
        assertNull(app.userRepository);
    }
}
