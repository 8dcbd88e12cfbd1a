/*
 * Walks the forgotten-password path from LoginActivity through PhoneVerifyActivity and
 * ChangePasswordActivity, then logs in with the new password; a second test checks each refusal on
 * the way. Screens are chained by taking the intent each one started with nextStarted and starting
 * the next activity from it. That way extras such as the phone number travel exactly as in the
 * app. The captcha is read from server.lastCode after the send toast, so the test never hard-codes
 * it.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.activity.login.ChangePasswordActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneVerifyActivityTest extends ApiTestBase {
    /**
     * type and click take the activity as a parameter because one test drives several screens in
     * turn.
     */
    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void codeFromServerChangesPasswordAndNewPasswordLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_forget_password);
        Intent next = nextStarted(login);
        assertEquals(PhoneVerifyActivity.class.getName(), next.getComponent().getClassName());
        PhoneVerifyActivity verify = start(PhoneVerifyActivity.class, next);
        type(verify, R.id.et_phone, "13800000001");
        click(verify, R.id.btn_send);
        waitForToast("验证码已发送");
        // The code is read only after the sent toast, once the send request has been answered.
        type(verify, R.id.et_captcha, server.lastCode("13800000001"));
        click(verify, R.id.btn_confirm);
        next = nextStarted(verify);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
        // The verify screen finishes itself as it hands over to the password screen.
        assertTrue(verify.isFinishing());
        ChangePasswordActivity change = start(ChangePasswordActivity.class, next);
        type(change, R.id.et_password, "abc123");
        type(change, R.id.et_password_again, "abc123");
        click(change, R.id.btn_confirm);
        assertEquals(MainActivity.class.getName(), nextStarted(change).getComponent().getClassName());
        // Account uid 101 is the row for 13800000001, and the new password is stored there before
        // the login below uses it.
        assertEquals("abc123", server.row("account", "uid", "101").get("password"));
        login = start(LoginActivity.class);
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void refusals() throws Exception {
        PhoneVerifyActivity verify = start(PhoneVerifyActivity.class);
        click(verify, R.id.btn_send);
        waitForToast("请输入手机号");
        // Ten digits, one short of the eleven used elsewhere, so the number is refused as
        // malformed.
        type(verify, R.id.et_phone, "1380000000");
        click(verify, R.id.btn_send);
        waitForToast("请输入正确的手机号");
        // Both the empty and the malformed number are refused on the device, with no sendCode
        // request made.
        assertNull(server.lastRequest("sendCode"));
        type(verify, R.id.et_phone, "13800000009");
        click(verify, R.id.btn_send);
        waitForToast("该手机号未注册");
        type(verify, R.id.et_phone, "13800000001");
        click(verify, R.id.btn_confirm);
        waitForToast("请输入验证码");
        type(verify, R.id.et_captcha, "000000");
        click(verify, R.id.btn_confirm);
        waitForToast("验证码错误");
        // Started directly with the phone extra, as the verify screen would send it, so the
        // password checks run without repeating the captcha step.
        ChangePasswordActivity change = start(ChangePasswordActivity.class,
                new Intent(context, ChangePasswordActivity.class).putExtra("phone", "13800000001"));
        type(change, R.id.et_password, "abc123");
        type(change, R.id.et_password_again, "abc124");
        click(change, R.id.btn_confirm);
        waitForToast("两次输入的密码不一致");
        // Mismatched passwords are refused before any ediPass request.
        assertNull(server.lastRequest("ediPass"));
        // With replies garbled, matching passwords reach the server but the reply cannot be
        // parsed, so no next screen opens.
        garbleReplies();
        type(change, R.id.et_password_again, "abc123");
        click(change, R.id.btn_confirm);
        waitForToast("数据解析失败");
        assertNull(shadowOf(change).getNextStartedActivity());
    }
}
