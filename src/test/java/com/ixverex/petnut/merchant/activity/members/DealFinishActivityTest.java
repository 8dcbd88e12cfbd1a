/*
 * Follows a tapped payment notification from the push broadcast through JPushReceiver to
 * DealFinishActivity, then checks that the activity loads the paid order from payInfo and fills in
 * its fields. A second order shows a different unit label, and the finish button closes the
 * activity.
 */
package com.ixverex.petnut.merchant.activity.members;

import android.content.Intent;
import android.widget.TextView;

import com.ixverex.petnut.merchant.ApiTestBase;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.util.TimestampUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DealFinishActivityTest extends ApiTestBase {
    private String text(DealFinishActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Sends the broadcast that the push service sends when the merchant taps a notification. */
    private DealFinishActivity tapNotification(String orderId) {
        // The category and package are the app's own so the broadcast reaches the app's receiver;
        // the JSON extra carries topicID, which becomes the orderID extra.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(context.getPackageName()).setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"topicID\":\"" + orderId + "\",\"canshuone\":null}"));
        // The receiver starts the activity from the application context, so the started intent is
        // read from the application, not from an activity.
        Intent opened = nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(DealFinishActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Starts the activity with exactly the intent the receiver built.
        return start(DealFinishActivity.class, opened);
    }

    @Test
    public void aTappedPaymentNotificationShowsThePaidOrder() {
        DealFinishActivity a = tapNotification("201601010014");
        // The id field is filled only after the payInfo reply, so the test waits for it.
        waitFor(() -> text(a, R.id.finish_order_id).equals("201601010014"));
        assertEquals("201601010014", server.lastRequest("payInfo").get("orderid"));
        assertEquals("豆豆", text(a, R.id.finish_tv));
        assertEquals("60", text(a, R.id.finish_money));
        // Expected text is computed with the same stampToOrder call, so the check does not depend
        // on its format or the time zone.
        assertEquals(TimestampUtil.stampToOrder("1451746800"), text(a, R.id.finish_time));
        // This order shows 元 after the amount; order 201601010012 shows 次 instead.
        assertEquals("元", text(a, R.id.cika));
        a.findViewById(R.id.finish_button).performClick();
        // The finish button closes the activity.
        assertTrue(a.isFinishing());
        DealFinishActivity count = tapNotification("201601010012");
        waitFor(() -> text(count, R.id.cika).equals("次"));
    }
}
