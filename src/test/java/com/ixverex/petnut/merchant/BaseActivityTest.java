/*
 * Checks that BaseActivity's isEmpty and isPhone return true when they refuse input and then toast
 * the given hint, and return false with no toast when they accept it.
 */
package com.ixverex.petnut.merchant;

import com.ixverex.petnut.merchant.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void isEmptyAndIsPhoneToastTheHintOnlyWhenRefusing() {
        BaseActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(a.isEmpty("x", "empty"));
        assertFalse(a.isPhone("13800000001", "bad"));
        // Neither accepted call showed a toast.
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(a.isEmpty("", "empty"));
        assertEquals("empty", ShadowToast.getTextOfLatestToast());
        // Refused: a leading 2, ten digits, twelve digits, a letter, and empty input.
        for (String bad : new String[] {"23800000001", "1380000000", "138000000012", "1380000000a", ""}) {
            assertTrue(bad, a.isPhone(bad, "bad " + bad));
            assertEquals("bad " + bad, ShadowToast.getTextOfLatestToast());
        }
    }
}
