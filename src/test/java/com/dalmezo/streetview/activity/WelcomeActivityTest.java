/*
 * Covers three launch paths: a first run where the privacy dialog is agreed, a first run where it
 * is declined, and a later launch where saved credentials log in against StubServer before
 * MainActivity opens. The IS_READ_PRIVACY preference marks the difference between a first run and
 * a later one.
 */
package com.dalmezo.streetview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalmezo.network.CacheUtils;
import com.dalmezo.network.util.SharePreferenceUtils;
import com.dalmezo.streetview.TestServer;
import com.dalmezo.streetview.dialog.PrivacyDialog;
import com.shijiejiejing.maidiwei.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Waits until the application records a started activity, because MainActivity may open only
     * after the server answers. The one-element array lets the lambda hand the intent out.
     */
    private static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void firstRunAgreeOpensMain() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        // Agreeing stores IS_READ_PRIVACY as true, while declining leaves it false.
        assertEquals(true, SharePreferenceUtils.get("IS_READ_PRIVACY", false));
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunDisagreeFinishes() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDisagree).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(false, SharePreferenceUtils.get("IS_READ_PRIVACY", false));
    }

    @Test
    public void savedCredentialsLogInAtLaunch() {
        String name = "w" + System.nanoTime() % 100000000;
        assertTrue(TestServer.register(name));
        // With privacy already read, the stored name and password are what the launch logs in
        // with.
        SharePreferenceUtils.put("IS_READ_PRIVACY", true);
        CacheUtils.setUserNamePassword(name, "secret1");
        Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(CacheUtils.isLogin());
    }
}
