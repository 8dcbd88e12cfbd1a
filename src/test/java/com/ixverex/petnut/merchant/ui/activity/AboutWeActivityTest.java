/*
 * Walks from MainActivity's merchant tab to AboutWeActivity and exercises the logout dialog.
 * Cancelling keeps the login saved in the userinfo preferences. Confirming clears it, opens
 * LoginActivity and finishes both screens.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.constant.Mark;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AboutWeActivityTest extends ApiTestBase {
    @Test
    public void logoutClearsLoginOpensLoginAndClosesMain() {
        // loggedIn stores the login that the logout must clear, including uid 101.
        loggedIn();
        Mark.chushi = 1;
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_merchant).performClick();
        // waitFor polls until the merchant tab has shown the about button.
        waitFor(() -> main.findViewById(R.id.btn_about_nuts) != null);
        main.findViewById(R.id.btn_about_nuts).performClick();
        // nextStarted returns the intent MainActivity started; the test then starts that screen
        // itself.
        Intent next = nextStarted(main);
        assertEquals(AboutWeActivity.class.getName(), next.getComponent().getClassName());
        AboutWeActivity about = start(AboutWeActivity.class, next);
        SharedPreferences sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        about.findViewById(R.id.btn_loginout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first try is cancelled, so the dialog must close with nothing changed.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The uid from loggedIn is still stored after the cancel.
        assertEquals("101", sp.getString("uid", null));
        about.findViewById(R.id.btn_loginout).performClick();
        // The second try is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(about).getComponent().getClassName());
        // Both uid and password are gone from userinfo after confirming.
        assertNull(sp.getString("uid", null));
        assertNull(sp.getString("password", null));
        // Logout finishes the MainActivity it was reached from as well as itself.
        assertTrue(main.isFinishing());
        assertTrue(about.isFinishing());
    }
}
