package com.ixverex.petnut.merchant.activity.members;

import android.content.Intent;
import android.widget.TextView;

import com.ixverex.petnut.merchant.JobBase;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.util.TimestampUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DealFinishActivityTest extends JobBase {
    private String text(DealFinishActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePaidOrder() {
        DealFinishActivity a = start(DealFinishActivity.class,
                new Intent(context, DealFinishActivity.class).putExtra("orderID", "201601010014"));
        waitFor(() -> text(a, R.id.finish_order_id).equals("201601010014"));
        assertEquals("201601010014", server.lastRequest("payInfo").get("orderid"));
        assertEquals("豆豆", text(a, R.id.finish_tv));
        assertEquals("60", text(a, R.id.finish_money));
        assertEquals(TimestampUtil.stampToOrder("1451746800"), text(a, R.id.finish_time));
        assertEquals("元", text(a, R.id.cika));
        a.findViewById(R.id.finish_button).performClick();
        assertTrue(a.isFinishing());
        DealFinishActivity count = start(DealFinishActivity.class,
                new Intent(context, DealFinishActivity.class).putExtra("orderID", "201601010012"));
        waitFor(() -> text(count, R.id.cika).equals("次"));
    }
}
