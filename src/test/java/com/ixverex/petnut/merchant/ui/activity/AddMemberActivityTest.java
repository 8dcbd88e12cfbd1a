/*
 * Fills AddMemberActivity's form and submits it to the test server. The first case opens a card
 * and picks the pet type from the wheel dialog. The second sends a phone number that already has a
 * card, then sends garbled replies.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.constant.Mark;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import kankan.wheel.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AddMemberActivityTest extends ApiTestBase {
    /**
     * Logs in, starts the form and fills phone, nick and price; the callers still choose type,
     * card kind and remarks.
     */
    private AddMemberActivity form(String phone, String nick, String price) {
        loggedIn();
        AddMemberActivity add = start(AddMemberActivity.class);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_nick)).setText(nick);
        ((EditText) add.findViewById(R.id.et_price)).setText(price);
        return add;
    }

    @Test
    public void addsCountCardWithTypeFromWheels() {
        Mark.chushi = 1;
        start(MainActivity.class);
        // Starting MainActivity loads the pet types. The wait until version 3 is saved in SP makes
        // sure they are stored before the type dialog opens.
        waitFor(() -> "3".equals(context.getSharedPreferences("SP", 0).getString("PETVERSIONNUM", null)));
        AddMemberActivity add = form("13900000099", "花花", "8");
        ((EditText) add.findViewById(R.id.et_remarks)).setText("新客");
        add.findViewById(R.id.btn_type).performClick();
        // The second item on each wheel picks 英国短毛猫, which is sent as pettype 10.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wv_type)).setCurrentItem(1);
        ((WheelView) dialog.findViewById(R.id.wv_species)).setCurrentItem(1);
        // Closing the dialog by cancel is enough for the picked type to appear on the button, as
        // the next assert shows.
        dialog.cancel();
        waitFor(() -> !dialog.isShowing());
        assertEquals("英国短毛猫", ((Button) add.findViewById(R.id.btn_type)).getText().toString());
        ((Spinner) add.findViewById(R.id.spinner)).setSelection(1);
        add.findViewById(R.id.btn_right).performClick();
        // The screen finishes only after the server accepts the card.
        waitFor(add::isFinishing);
        Map<String, String> sent = server.lastRequest("addUsercard");
        assertEquals("10", sent.get("pettype"));
        assertEquals("新客", sent.get("remarks"));
        // The new card is looked up by its phone number. It belongs to shop 1001, and a pet named
        // 花花 is stored under the card's uid.
        Map<String, String> card = server.row("card", "phone", "13900000099");
        assertEquals("1", card.get("cartid"));
        assertEquals("1001", card.get("businessID"));
        assertEquals("花花", server.row("pet", "uid", card.get("uid")).get("name"));
    }

    @Test
    public void duplicateCardShowsServersInfo() throws Exception {
        // Phone 13900000001 already has a card at this shop, so the server refuses and its info
        // text is shown as a toast.
        AddMemberActivity add = form("13900000001", "豆豆", "50");
        add.findViewById(R.id.btn_right).performClick();
        waitForToast("该手机号已办理本店会员卡");
        assertFalse(add.isFinishing());
        // The refusal leaves the shop account balance at 1280.00.
        assertEquals("1280.00", server.row("account", "businessID", "1001").get("balance"));
        // With unreadable replies, the same submit gives the parse-failure toast and the form
        // stays open.
        garbleReplies();
        add.findViewById(R.id.btn_right).performClick();
        waitForToast("数据解析失败");
        assertFalse(add.isFinishing());
    }
}
