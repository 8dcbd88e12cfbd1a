/*
 * Drives the profile-completion screen for a merchant with uid 102 and business 1002, and checks
 * what reaches the server. Setup writes those ids into the userinfo preferences before the
 * activity starts. pick answers the screen's image-chooser request with bytes served from a
 * registered content URI. The first test fills every field and follows the uploads through to the
 * account, shopImg and shop rows. The second checks the refusals that stop any ediShop request.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.util.TimestampUtil;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PerfectMessageActivityTest extends ApiTestBase {
    private PerfectMessageActivity activity;

    @Before
    public void openAsMerchant1002() {
        // commit writes synchronously rather than in the background, so the ids are stored before
        // the activity is started on the next line.
        context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("uid", "102")
                .putString("businessID", "1002").putString("avatar", "").commit();
        activity = start(PerfectMessageActivity.class);
    }

    private void pick(int button, String name, byte[] bytes) {
        activity.findViewById(button).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        // Registering the stream under the URI lets the activity read the picked bytes through its
        // ContentResolver when it handles the result delivered below.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void completedProfileIsUploadedAndOpensMain() {
        byte[] avatar = {1, 2, 3}, shop = {4, 5, 6, 7};
        pick(R.id.rerfect_message_image, "1", avatar);
        pick(R.id.rerfect_message_imageButtonadd, "2", shop);
        // One shop image has been picked, so the grid holds exactly one item.
        assertEquals(1, ((GridView) activity.findViewById(R.id.mGridView)).getAdapter().getCount());
        type(R.id.ed_dianpuname, "新店");
        type(R.id.ed_dianpuaddress, "人民路1号");
        type(R.id.ed_dianpuphone, "02566667777");
        type(R.id.ed_dianputime, "09:00");
        type(R.id.ed_dianputimejieshu, "21:30");
        activity.findViewById(R.id.btn_right).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        Map<String, String> account = server.row("account", "uid", "102");
        // The avatar path stored on the account row must equal the avatar preference the screen
        // saved, and the file at that path must hold exactly the picked bytes 1, 2, 3.
        assertEquals(account.get("avatar"), context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("avatar", null));
        assertArrayEquals(avatar, server.file(account.get("avatar")));
        assertArrayEquals(shop, server.file(server.row("shopImg", "businessID", "1002").get("path")));
        Map<String, String> row = server.row("shop", "businessID", "1002");
        assertEquals("新店", row.get("businessName"));
        assertEquals("02566667777", row.get("shopTel"));
        // Opening hours are stored as stamps, so they are read back through
        // TimestampUtil.stampToTime and must round-trip to the typed 09:00 and 21:30.
        assertEquals("09:00", TimestampUtil.stampToTime(row.get("shopHoursStart")));
        assertEquals("21:30", TimestampUtil.stampToTime(row.get("shopHoursEnd")));
    }

    @Test
    public void refusesMissingAvatarOrName() {
        type(R.id.ed_dianpuname, "新店");
        type(R.id.ed_dianpuaddress, "人民路1号");
        type(R.id.ed_dianpuphone, "02566667777");
        activity.findViewById(R.id.btn_right).performClick();
        // No avatar has been picked yet, so this refusal comes first even though name, address and
        // phone are filled.
        waitForToast("请选择头像");
        pick(R.id.rerfect_message_image, "1", new byte[] {1});
        // Clearing the name only after an avatar is picked isolates the second refusal from the
        // first.
        type(R.id.ed_dianpuname, "");
        activity.findViewById(R.id.btn_right).performClick();
        waitForToast("请填写店铺名称");
        // Neither refusal may send the profile to the server.
        assertNull(server.lastRequest("ediShop"));
    }
}
