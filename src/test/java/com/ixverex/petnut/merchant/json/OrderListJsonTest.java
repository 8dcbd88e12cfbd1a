/*
 * Checks how OrderListJson.readJson builds OrderDetailsJson items, and how OrderDetailsJson reads
 * a single order, when keys are missing, null, repeated or nested inside unknown keys.
 */
package com.ixverex.petnut.merchant.json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderListJsonTest {
    @Test
    public void missingNullAndRepeatedKeys() throws Exception {
        // A reply without list, or with a null list, gives an empty list.
        assertEquals(0, new OrderListJson().readJson("{\"result\":true}").getList().size());
        assertEquals(0, new OrderListJson().readJson("{\"list\":null}").getList().size());
        // The orderid inside extra and the list inside x are not read. Only the top-level list
        // arrays add orders, two in total.
        ArrayList<OrderDetailsJson> list = new OrderListJson().readJson("{\"list\":[{\"orderid\":\"1\",\"status\":null,"
                + "\"extra\":{\"orderid\":[9]},\"cardBlance\":9.5,\"orderid\":\"2\"}],\"x\":{\"list\":[]},\"list\":[{}]}").getList();
        assertEquals(2, list.size());
        assertEquals("2", list.get(0).getOrderid());
        assertEquals("", list.get(0).getStatus());
        // The number 9.5 becomes the text 9.5, and the missing cardType reads as empty.
        assertEquals("9.5", list.get(0).getCardBlance());
        assertEquals("", list.get(0).getCardType());
        assertEquals("", list.get(1).getOrderid());
        // When read on its own, the numeric orderid is kept as digits and the null cardType
        // becomes empty.
        OrderDetailsJson order = new OrderDetailsJson().readJson("{\"result\":true,\"cardType\":null,\"orderid\":201601010013}");
        assertEquals("201601010013", order.getOrderid());
        assertEquals("", order.getCardType());
    }
}
