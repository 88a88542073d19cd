package com.syrelio.driver.module.other;

import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.web.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Recording consent page and full-screen photo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtherScreensTest extends WithStubServer {
    @Test
    public void recordingPageShowsTheTermsAndLinksThePolicy() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        String terms = ((TextView) activity.findViewById(R.id.tvIndex0)).getText().toString();
        assertTrue(terms, terms.startsWith("1.") && !terms.contains("<b>"));
        click(activity, R.id.tvWeb);
        Intent page = awaitStarted(H5Activity.class);
        assertEquals(H5Type.RECORDING, page.getSerializableExtra(H5Activity.EXTRA_TYPE));
    }

    @Test
    public void photoClosesOnATap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class)
                .putExtra("path", server.getBaseUrl() + "/h5/none.png");
        BigImageActivity activity = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        click(activity, R.id.layout);
        assertTrue(activity.isFinishing());
    }
}
