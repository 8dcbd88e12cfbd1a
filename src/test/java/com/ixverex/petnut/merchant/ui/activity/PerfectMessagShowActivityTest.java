/*
 * Opens PerfectMessagShowActivity for the logged-in shop and waits until its text fields, both
 * grid images and the main image have loaded from the test server. It then checks the shown
 * values, that the fields are read-only, and the request parameters.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.util.TimestampUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class PerfectMessagShowActivityTest extends ApiTestBase {
    @Test
    public void showsShopProfileAndImagesFromServer() {
        loggedIn();
        PerfectMessagShowActivity a = start(PerfectMessagShowActivity.class);
        GridView grid = a.findViewById(R.id.mGridView);
        // The wait ends only when the grid has two children and every image holds a decoded
        // bitmap, not a placeholder.
        waitFor(() -> grid.getChildCount() == 2 && loaded(grid.getChildAt(0).findViewById(R.id.rerfect_message_item_image))
                && loaded(grid.getChildAt(1).findViewById(R.id.rerfect_message_item_image)) && loaded(a.findViewById(R.id.rerfect_message_image)));
        int[] ids = {R.id.ed_dianpuname, R.id.ed_dianpuaddress, R.id.ed_dianpuphone, R.id.ed_dianputime, R.id.tv_xizao, R.id.ed_tc_dianpujianjie};
        // The opening hours are two timestamps formatted by TimestampUtil and joined by a spaced
        // dash.
        String[] shown = {"萌宠之家", "中山路88号", "02588886666",
                TimestampUtil.stampToTime("1451610000") + "  ---  " + TimestampUtil.stampToTime("1451649600"), "洗澡 美容 寄养", "专业宠物洗护十年"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) a.findViewById(ids[i])).getText().toString());
        }
        // The name field is not focusable, so the profile is shown read-only.
        assertFalse(a.findViewById(R.id.ed_dianpuname).isFocusable());
        // shopInfo is asked for with the stored businessID 1001 and uid 101.
        assertEquals("1001", server.lastRequest("shopInfo").get("businessID"));
        assertEquals("101", server.lastRequest("shopInfo").get("uid"));
    }

    /**
     * An image counts as loaded once its drawable is a BitmapDrawable.
     */
    private static boolean loaded(ImageView image) {
        return image.getDrawable() instanceof BitmapDrawable;
    }
}
