/*
 * Tests the dialog that edits one breed's price range, opened by tapping a row of the price list.
 * confirm taps the dialog's button and idles the main looper, so any toast is posted before the
 * test reads it. The first test walks through an empty minimum, a minimum above the maximum, then
 * a valid edit. That edit must update the server row, the visible list and the local database. The
 * second test checks an oversized number and a garbled reply, both of which keep the dialog open.
 */
package com.ixverex.petnut.merchant.ui.dialog;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.db.PetPriceDBUtil;
import com.ixverex.petnut.merchant.ui.activity.ShowerPriceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static com.ixverex.petnut.merchant.adapter.ShowerPriceAdapterTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShowerPriceDialogTest extends ApiTestBase {
    private static void confirm(Dialog d) {
        d.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editsOnePriceRefusingEmptyAndMinAboveMax() {
        loggedIn();
        ListView list = start(ShowerPriceActivity.class).findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter().getCount() == 9);
        // Position 3 is 金毛, the fourth entry in the sorted list.
        list.performItemClick(null, 3, 3);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("金毛", ((TextView) d.findViewById(R.id.tv_breed)).getText().toString());
        EditText min = d.findViewById(R.id.et_min), max = d.findViewById(R.id.et_max);
        assertEquals("60", min.getText().toString());
        min.setText("");
        confirm(d);
        assertEquals("\u8f93\u5165\u7684\u7684\u503c\u4e0d\u80fd\u4e3a\u7a7a!", ShadowToast.getTextOfLatestToast());
        // 90 is above the current maximum of 80, so the range is refused and the maximum field is
        // cleared.
        min.setText("90");
        confirm(d);
        assertEquals("\u6700\u4f4e\u4ef7\u4e0d\u80fd\u9ad8\u4e8e\u6700\u9ad8\u4ef7!", ShadowToast.getTextOfLatestToast());
        assertEquals("", max.getText().toString());
        assertTrue(d.isShowing());
        // Neither refusal sends an ediPetPrice request.
        assertNull(server.lastRequest("ediPetPrice"));

        // With the maximum at 95, the range 90-95 is accepted and the dialog closes. The change
        // reaches the server row for cateid 3, list row 3 and the local database row with priceid
        // 1.
        max.setText("95");
        confirm(d);
        waitForToast("修改成功");
        assertFalse(d.isShowing());
        assertEquals("90", server.row("price", "cateid", "3").get("minprice"));
        assertEquals("95", server.row("price", "cateid", "3").get("maxprice"));
        assertEquals("J金毛90-95", rows(list).get(3));
        assertEquals(List.of("90-95"), new PetPriceDBUtil(context).findPrice().stream().filter(b -> b.getPriceid().equals("1"))
                .map(b -> b.getMinprice() + "-" + b.getMaxprice()).collect(Collectors.toList()));
    }

    @Test
    public void priceTooLargeAndUnreadableReplyKeepDialogOpen() throws Exception {
        loggedIn();
        ListView list = start(ShowerPriceActivity.class).findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter().getCount() == 9);
        list.performItemClick(null, 3, 3);
        Dialog d = ShadowDialog.getLatestDialog();
        EditText max = d.findViewById(R.id.et_max);
        // Eleven digits is refused on the device as an invalid price.
        max.setText("99999999999");
        confirm(d);
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("ediPetPrice"));
        max.setText("95");
        // Garbling after fixing the maximum means the request goes out but its reply cannot be
        // read, so the dialog stays up.
        garbleReplies();
        confirm(d);
        waitForToast("数据解析失败");
        assertTrue(d.isShowing());
    }
}
