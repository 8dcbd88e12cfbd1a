/*
 * Opens MemberInfoActivity for a card row from the test server and checks its pet list, delete
 * confirmation, and the residue shown after recharge or charge. Recharge and charge return their
 * results through the pay and back helpers. Card 401 holds money, 500.00, and card 402 holds a
 * count of uses, 10.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.bean.MemberBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The member details screen, and RechargeActivity / ChargeActivity opened from it. */
public class MemberInfoActivityTest extends ApiTestBase {
    /**
     * The intent sent by the last pay. back hands it to receiveResult, so each back must follow
     * the pay whose screen it finishes.
     */
    Intent request;

    /**
     * Builds the MemberBean from the server's card row and passes it under memberInfo. Fields not
     * in the row get fixed values.
     */
    private MemberInfoActivity details(String autoid) {
        Map<String, String> c = server.row("card", "autoid", autoid);
        MemberBean bean = new MemberBean(autoid, c.get("uid"), c.get("cartid"), c.get("price"), c.get("businessID"),
                c.get("status"), c.get("cardnum"), c.get("phone"), c.get("petNick"), "", "1", c.get("ctime"), "");
        return start(MemberInfoActivity.class, new Intent(context, MemberInfoActivity.class).putExtra("memberInfo", bean));
    }

    /**
     * residue reads the balance or uses left as the screen shows them.
     */
    private String residue(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_residue)).getText().toString();
    }

    /** Taps the button, opens the screen it asks for and confirms the amount there. */
    private Activity pay(MemberInfoActivity details, int button, Class<? extends Activity> type, String amount) {
        details.findViewById(button).performClick();
        // The request is kept so its result can be fed back to the details screen later.
        request = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        // The asked-for screen is started by hand with the same intent, so it sees the extras the
        // details screen sent.
        Activity screen = start(type, request);
        ((EditText) screen.findViewById(R.id.et_price)).setText(amount);
        screen.findViewById(R.id.btn_affirm).performClick();
        return screen;
    }

    private void back(MemberInfoActivity details, Activity screen) {
        waitFor(screen::isFinishing);
        // Robolectric does not pass results between activities, so the screen's result code and
        // intent are delivered to the details screen by hand.
        shadowOf(details).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void showsOwnersPetsAndDeletesAfterConfirm() {
        MemberInfoActivity details = details("401");
        ListView pets = (ListView) details.findViewById(R.id.mListView);
        // Card 401's owner has two pets, and the first is 豆豆.
        waitFor(() -> pets.getAdapter().getCount() == 2);
        assertEquals("豆豆", ((TextView) pets.getAdapter().getView(0, null, pets).findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("500.00", residue(details));
        details.findViewById(R.id.btn_delete).performClick();
        // After a cancel, no delete request is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.lastRequest("delMenber"));
        details.findViewById(R.id.btn_delete).performClick();
        // After a confirm, delMenber is sent with autoid 401, the card row is removed and the
        // screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(details::isFinishing);
        assertEquals("401", server.lastRequest("delMenber").get("autoid"));
        assertNull(server.row("card", "autoid", "401"));
    }

    @Test
    public void rechargeShowsNewBalanceOnReturn() {
        MemberInfoActivity details = details("401");
        // Recharging 100 onto 500.00 gives 600.00 on the server. It is sent with type 1 and shown
        // on the details screen once the result arrives.
        back(details, pay(details, R.id.btn_recharge, RechargeActivity.class, "100"));
        assertEquals("600.00", server.row("card", "autoid", "401").get("price"));
        assertEquals("1", server.lastRequest("memRecharge").get("type"));
        assertEquals("600.00", residue(details));
    }

    @Test
    public void chargeOfCountCardShowsUsesLeftOnReturn() {
        // Charging 3 uses from 10 leaves 7. It is sent with type 2 and shown on return.
        MemberInfoActivity details = details("402");
        back(details, pay(details, R.id.btn_charge, ChargeActivity.class, "3"));
        assertEquals("7", server.row("card", "autoid", "402").get("price"));
        assertEquals("2", server.lastRequest("memRecharge").get("type"));
        assertEquals("7", residue(details));
    }

    @Test
    public void chargePastBalanceShowsServersInfo() {
        Activity charge = pay(details("401"), R.id.btn_charge, ChargeActivity.class, "600");
        // Charging 600 against 500.00 is refused with the server's info text. The charge screen
        // stays open and the balance stays 500.00.
        waitForToast("余额不足，卡内剩余500.00元");
        assertFalse(charge.isFinishing());
        assertEquals("500.00", server.row("card", "autoid", "401").get("price"));
    }

    /** The branches the two tests above leave: recharge of a count card, charge of a stored-value card. */
    @Test
    public void balanceArithmeticOnReturn() {
        // The next steps feed results straight to the details screens, without opening the
        // recharge or charge screens.
        MemberInfoActivity count = details("402");
        count.findViewById(R.id.btn_recharge).performClick();
        Intent sent = shadowOf(count).getNextStartedActivityForResult().intent;
        // Action 1 with content 5 adds to the count: 10 + 5 = 15.
        shadowOf(count).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra("action", "1").putExtra("content", "5"));
        assertEquals("15", residue(count));
        // A cancelled result with no intent leaves 15.
        shadowOf(count).receiveResult(sent, Activity.RESULT_CANCELED, null);
        assertEquals("15", residue(count));
        MemberInfoActivity stored = details("401");
        stored.findViewById(R.id.btn_charge).performClick();
        sent = shadowOf(stored).getNextStartedActivityForResult().intent;
        // Runs the tasks queued on the main thread before the result is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(stored).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra("action", "2").putExtra("content", "30"));
        // Action 2 with content 30 subtracts money: 500.00 − 30 = 470.00, shown with two decimals.
        assertEquals("470.00", residue(stored));
        server.set("card", "autoid", "401", "price", "500.50");
        MemberInfoActivity cents = details("401");
        cents.findViewById(R.id.btn_recharge).performClick();
        sent = shadowOf(cents).getNextStartedActivityForResult().intent;
        shadowOf(cents).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra("action", "1").putExtra("content", "20.25"));
        // 500.50 + 20.25 = 520.75, so cents are added without rounding errors.
        assertEquals("520.75", residue(cents));
    }

    @Test
    public void unreadableRepliesShowToasts() throws Exception {
        MemberInfoActivity details = details("401");
        ListView pets = (ListView) details.findViewById(R.id.mListView);
        waitFor(() -> pets.getAdapter().getCount() == 2);
        // The pet list has loaded before the replies are garbled, so only the following requests
        // fail.
        garbleReplies();
        details.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // A delete whose reply cannot be read keeps the screen open.
        waitForToast("数据解析失败");
        assertFalse(details.isFinishing());
        Activity recharge = pay(details, R.id.btn_recharge, RechargeActivity.class, "100");
        // An unreadable recharge reply shows 充值失败, while an unreadable charge reply shows the
        // parse-failure text. Neither screen finishes.
        waitForToast("充值失败");
        Activity charge = pay(details, R.id.btn_charge, ChargeActivity.class, "100");
        waitForToast("数据解析失败");
        assertFalse(recharge.isFinishing() || charge.isFinishing());
        // Earlier toasts are cleared, so the next wait can only match a toast from loading card
        // 402.
        ShadowToast.reset();
        details("402");
        waitForToast("数据解析失败");
    }
}
