package com.syrelio.driver.module.privacy;

import static com.syrelio.driver.module.login.LoginTestKit.awaitStarted;
import static com.syrelio.driver.module.login.LoginTestKit.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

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

/** The privacy page opens the agreements the server names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyTest extends WithStubServer {
    @Test
    public void rowsOpenTheUserAgreementAndThePrivacyPolicy() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        click(activity, R.id.llUser);
        Intent page = awaitStarted(H5Activity.class);
        assertEquals(H5Type.USER_AGREEMENT, page.getSerializableExtra(H5Activity.EXTRA_TYPE));
        assertEquals(server.getBaseUrl() + "/h5/serviceAgreement", page.getStringExtra(H5Activity.EXTRA_URL));

        click(activity, R.id.llPrivacy);
        page = awaitStarted(H5Activity.class);
        assertEquals(H5Type.PRIVACY_POLICY, page.getSerializableExtra(H5Activity.EXTRA_TYPE));
        assertEquals(server.getBaseUrl() + "/h5/privacyPolicy", page.getStringExtra(H5Activity.EXTRA_URL));
    }
}
