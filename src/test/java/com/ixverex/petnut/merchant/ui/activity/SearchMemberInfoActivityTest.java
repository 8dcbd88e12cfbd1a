/*
 * Tests the screen that shows a member found by phone. search logs in and starts it with the phone
 * as the searchkey extra, and the lookup and pet-list replies fill it in. payAndReturn answers the
 * recharge and charge screens' result requests itself, so the balance update on return is checked
 * without running those screens. The last test garbles replies at different points to check that
 * failed lookups and deletes leave the card row in place.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.bean.MemberBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchMemberInfoActivityTest extends ApiTestBase {
    private SearchMemberInfoActivity search(String phone) {
        loggedIn();
        return start(SearchMemberInfoActivity.class,
                new Intent(context, SearchMemberInfoActivity.class).putExtra("searchkey", phone));
    }

    /** Taps the button and hands back what the screen it opened would return. */
    private void payAndReturn(Activity found, int button, Class<?> type, String action, String amount) {
        found.findViewById(button).performClick();
        // This is null unless the screen used startActivityForResult, and the next line would then
        // fail.
        ShadowActivity.IntentForResult sent = shadowOf(found).getNextStartedActivityForResult();
        assertEquals(type.getName(), sent.intent.getComponent().getClassName());
        // Both the recharge and the charge screen receive the found member, whose card autoid is
        // 401.
        assertEquals("401", ((MemberBean) sent.intent.getParcelableExtra("memberInfo")).getAutoid());
        shadowOf(found).receiveResult(sent.intent, Activity.RESULT_OK,
                new Intent().putExtra("action", action).putExtra("content", amount));
        // The result is handled on the main looper, so idling it lets the activity apply the
        // amount before the caller reads the balance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void foundMemberWithPetsRechargeChargeAndDelete() {
        SearchMemberInfoActivity found = search("13900000001");
        ListView pets = (ListView) found.findViewById(R.id.mListView);
        // Member 13900000001 has two pets, so the list is complete once it holds two rows.
        waitFor(() -> pets.getAdapter().getCount() == 2);
        TextView residue = (TextView) found.findViewById(R.id.tv_residue);
        assertEquals("13900000001", ((TextView) found.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("500.00", residue.getText().toString());
        // Action 1 with 100 raises 500.00 to 600.00; action 2 with 50 then brings it down to
        // 550.00.
        payAndReturn(found, R.id.btn_recharge, RechargeActivity.class, "1", "100");
        assertEquals("600.00", residue.getText().toString());
        payAndReturn(found, R.id.btn_charge, ChargeActivity.class, "2", "50");
        assertEquals("550.00", residue.getText().toString());
        found.findViewById(R.id.btn_delete).performClick();
        waitFor(found::isFinishing);
        assertEquals("401", server.lastRequest("delMenber").get("autoid"));
        // Deleting removes card 401 from the server as well as closing the screen.
        assertNull(server.row("card", "autoid", "401"));
    }

    @Test
    public void unknownPhoneClosesWithToast() {
        SearchMemberInfoActivity found = search("13900000003");
        waitForToast("查找用户失败!");
        assertTrue(found.isFinishing());
    }

    @Test
    public void deleteWaitsForLookupAndUnreadableRepliesShowToasts() throws Exception {
        // Only the petList reply is garbled, so the lookup still fills in the phone while the pet
        // list reports the parse failure.
        garbleReplies("petList");
        SearchMemberInfoActivity found = search("13900000001");
        waitForToast("数据解析失败");
        assertEquals("13900000001", ((TextView) found.findViewById(R.id.tv_phone)).getText().toString());
        ShadowToast.reset();
        garbleReplies();
        found.findViewById(R.id.btn_delete).performClick();
        waitForToast("数据解析失败");
        assertFalse(found.isFinishing());
        // The failed delete leaves card 401 and its phone untouched.
        assertEquals("13900000001", server.row("card", "autoid", "401").get("phone"));
        // This search runs with every reply garbled. Tapping delete then reports the lookup
        // failure and closes the screen.
        SearchMemberInfoActivity lost = search("13900000001");
        lost.findViewById(R.id.btn_delete).performClick();
        waitForToast("查找用户失败!");
        assertTrue(lost.isFinishing());
    }
}
