/*
 * Checks LoginActivity and RegisterActivity against StubServer. Each form's rule toasts are
 * checked in the order the rules fire, then a valid submit is expected to finish the screen and
 * leave the account cached. submit fills the fields, clicks the button and returns the latest
 * toast.
 */
package com.dalmezo.streetview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dalmezo.network.CacheUtils;
import com.dalmezo.streetview.TestServer;
import com.dalmezo.streetview.event.LoginSucceedEvent;
import com.shijiejiejing.maidiwei.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The name is "l" plus up to 8 digits from the clock, so it differs between runs.
     */
    private final String name = "l" + System.nanoTime() % 100000000;
    private int loginEvents;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Counts LoginSucceedEvent posts while this test is registered on the default EventBus.
     */
    @Subscribe
    public void onLogin(LoginSucceedEvent event) {
        loginEvents++;
    }

    private static String submit(Activity activity, int button, String... fields) {
        // Values map by position to user name, password and confirm password. With only two values
        // the confirm field is left untouched, as the login form needs.
        int[] ids = {R.id.etUserName, R.id.etPassword, R.id.etConfirmPassword};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(fields[i]);
        }
        activity.findViewById(button).performClick();
        return TestServer.latestToast();
    }

    @Test
    public void loginEnforcesItsRulesThenLogsIn() {
        assertTrue(TestServer.register(name));
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // Three rejections in turn: a 2-character name, a 5-character password, then a symbol in
        // the password. None of them closes the screen.
        assertEquals("请输入3-11位的用户名", submit(activity, R.id.btnLogin, "ab", "secret1"));
        assertEquals("请输入6-16位的密码", submit(activity, R.id.btnLogin, name, "12345"));
        assertEquals("密码只能输入字母和数字", submit(activity, R.id.btnLogin, name, "secret#1"));
        assertFalse(activity.isFinishing());

        // Registered only around the valid login, so exactly one event is expected.
        EventBus.getDefault().register(this);
        submit(activity, R.id.btnLogin, name, "secret1");
        TestServer.await(activity::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals(1, loginEvents);
        assertTrue(CacheUtils.isLogin());
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void registerEnforcesItsRulesAndClosesLogin() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tvRegister).performClick();
        // Register is started for a result. Its intent builds RegisterActivity and is later used
        // to hand the result back to the login screen.
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // Failing cases in turn: a 13-character name, a 17-character password, a symbol, a
        // confirmation that does not match, then the unticked agreement box.
        assertEquals("请输入3-11位的用户名", submit(activity, R.id.btnRegister, "toolongname12", "secret1", "secret1"));
        assertEquals("请输入6-16位的密码", submit(activity, R.id.btnRegister, name, "12345678901234567", "x"));
        assertEquals("密码只能输入字母和数字", submit(activity, R.id.btnRegister, name, "secret!1", "secret!1"));
        assertEquals("两次输入的密码不一致", submit(activity, R.id.btnRegister, name, "secret1", "secret2"));
        assertEquals("请先勾选同意用户协议和隐私政策", submit(activity, R.id.btnRegister, name, "secret1", "secret1"));

        ((CheckBox) activity.findViewById(R.id.cbProtocol)).setChecked(true);
        submit(activity, R.id.btnRegister, name, "secret1", "secret1");
        TestServer.await(activity::isFinishing);
        assertTrue(CacheUtils.isLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Sending RESULT_OK back to the login screen makes it finish as well.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }
}
