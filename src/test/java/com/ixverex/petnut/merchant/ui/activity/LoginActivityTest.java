/*
 * Drives LoginActivity's form against the test server. It checks where a successful login leads
 * and what it stores in userinfo and jpush preferences, and how empty fields, a wrong password and
 * an unreadable reply are refused.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ApiTestBase {
    /**
     * Starts a fresh LoginActivity, fills both fields and taps login; each call is a new screen.
     */
    private LoginActivity login(String username, String password) {
        LoginActivity activity = start(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginFillsUserinfoAndOpensMain() {
        // Account 13800000001 goes straight to MainActivity.
        Intent next = nextStarted(login("13800000001", "123456"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // businessID 1001 is saved in userinfo, but the password is not.
        assertEquals("1001", context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("businessID", null));
        assertNull(context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("password", null));
    }

    @Test
    public void noAvatarAccountOpensPerfectMessageAndSetsPushAlias() {
        // Account 13800000002 has no avatar, so it is sent to PerfectMessageActivity instead of
        // MainActivity.
        Intent next = nextStarted(login("13800000002", "654321"));
        assertEquals(PerfectMessageActivity.class.getName(), next.getComponent().getClassName());
        // Its uid 102 is saved as the push alias in the jpush preferences.
        assertEquals("102", context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    @Test
    public void refusalsShowToasts() {
        // Empty username, then empty password, are refused on the screen.
        login("", "123456");
        waitForToast("请填写账号");
        login("13800000001", "");
        waitForToast("请填写密码");
        // No login request reaches the server for the two empty-field cases.
        assertNull(server.lastRequest("login"));
        // A wrong password reaches the server, which replies 密码错误. Nothing is started and no uid
        // is stored.
        LoginActivity activity = login("13800000001", "000000");
        waitForToast("密码错误");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("uid", null));
    }

    @Test
    public void unreadableReplyShowsToast() throws Exception {
        // An unreadable reply gives the parse-failure toast and opens nothing.
        garbleReplies();
        LoginActivity activity = login("13800000001", "123456");
        waitForToast("数据解析失败");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
