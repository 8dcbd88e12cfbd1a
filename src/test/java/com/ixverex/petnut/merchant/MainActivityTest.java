/*
 * Runs MainActivity against the local API server: tab buttons swap the fragment, the pet type list
 * is copied into the local database and its version stored, and the version check is sent once. A
 * second test gives every startup request a reply that is not JSON and checks that nothing is
 * stored and no dialog opens.
 */
package com.ixverex.petnut.merchant;

import android.content.Context;

import com.ixverex.petnut.merchant.constant.Mark;
import com.ixverex.petnut.merchant.db.PetTypeDBUtil;
import com.ixverex.petnut.merchant.ui.fragment.MemberCentreFragment;
import com.ixverex.petnut.merchant.ui.fragment.MerchantsCenterFragment;
import com.ixverex.petnut.merchant.ui.fragment.ReservationOrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MainActivityTest extends ApiTestBase {
    private void tab(MainActivity main, int button, Class<?> fragment) {
        main.findViewById(button).performClick();
        // The fragment swap lands only once the main looper runs, so the check waits instead of
        // asserting at once.
        waitFor(() -> fragment.isInstance(main.getFragmentManager().findFragmentById(R.id.main_fragment_layout)));
    }

    private long count(String action) {
        // Counts requests the server received whose a parameter equals action.
        return server.requests().stream().filter(r -> action.equals(r.get("a"))).count();
    }

    @Test
    public void tabsSwitchAndTypesSyncAndVersionCheckedOnce() {
        loggedIn();
        Mark.chushi = 0;
        MainActivity main = start(MainActivity.class);
        tab(main, R.id.btn_member, MemberCentreFragment.class);
        tab(main, R.id.btn_merchant, MerchantsCenterFragment.class);
        tab(main, R.id.btn_reservation, ReservationOrderFragment.class);
        // The stored type version becomes "3" only after the categoryAll reply is written, so
        // waiting for it also waits for the database rows.
        waitFor(() -> "3".equals(context.getSharedPreferences("SP", Context.MODE_PRIVATE).getString("PETVERSIONNUM", null)));
        PetTypeDBUtil types = new PetTypeDBUtil(context);
        assertEquals(Arrays.asList("狗", "猫"), types.findType());
        assertEquals(Arrays.asList("布偶猫", "英国短毛猫", "暹罗猫"), types.findSpecies(types.findTypeID("猫")));
        // A second start must send categoryAll again, this time with the stored version 3.
        start(MainActivity.class);
        waitFor(() -> count("categoryAll") == 2);
        assertEquals("3", server.lastRequest("categoryAll").get("versionNum"));
        // The version check was sent only once across both starts.
        assertEquals(1, count("checkVer"));
        // The second sync added no duplicate types.
        assertEquals(2, types.findType().size());
    }

    /** Version check, type sync and the first order page all get a page that is not JSON. */
    @Test
    public void unreadableRepliesAtStartAreDropped() throws Exception {
        loggedIn();
        Mark.chushi = 0;
        garbleReplies();
        start(MainActivity.class);
        // Three unreadable replies: version check, type sync and first order page.
        waitForGarbled(3);
        assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());
        // An unreadable type reply stores no version, so the next start still asks for the full
        // list.
        assertNull(context.getSharedPreferences("SP", Context.MODE_PRIVATE).getString("PETVERSIONNUM", null));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
