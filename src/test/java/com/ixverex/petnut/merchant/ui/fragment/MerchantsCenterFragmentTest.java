/*
 * Opens the merchant tab of MainActivity and checks three things: the avatar image loads, four
 * buttons open their screens, and the version button asks the server. The buttons and screens
 * arrays are paired by index. Each tap's started intent is consumed with nextStarted before the
 * next tap.
 */
package com.ixverex.petnut.merchant.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.constant.Mark;
import com.ixverex.petnut.merchant.ui.activity.AboutWeActivity;
import com.ixverex.petnut.merchant.ui.activity.AccountInformationActivity;
import com.ixverex.petnut.merchant.ui.activity.PerfectMessagShowActivity;
import com.ixverex.petnut.merchant.ui.activity.ShowerPriceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MerchantsCenterFragmentTest extends ApiTestBase {
    @Test
    public void avatarShownAndFiveButtonsOpenTheirScreens() {
        Mark.chushi = 1;
        loggedIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_merchant).performClick();
        // The wait ends only when the avatar view exists and holds a bitmap, meaning the image has
        // been loaded.
        waitFor(() -> main.findViewById(R.id.ib_avatar) != null
                && ((ImageView) main.findViewById(R.id.ib_avatar)).getDrawable() instanceof BitmapDrawable);
        int[] buttons = {R.id.btn_merchants_information, R.id.btn_shower_price, R.id.btn_account_information, R.id.btn_about_nuts};
        Class<?>[] screens = {PerfectMessagShowActivity.class, ShowerPriceActivity.class, AccountInformationActivity.class, AboutWeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        main.findViewById(R.id.btn_version_information).performClick();
        waitForToast("当前版本已是最新版本");
        // The checkVer request carries version 2.0, and the toast says the current version is
        // already the newest.
        assertEquals("2.0", server.lastRequest("checkVer").get("version"));
    }
}
