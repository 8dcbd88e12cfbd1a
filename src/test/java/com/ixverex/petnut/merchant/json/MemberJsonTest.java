/*
 * Feeds MemberJson.readJson member-card replies and checks the defaults for missing or null keys
 * and which value wins when keys repeat.
 */
package com.ixverex.petnut.merchant.json;

import com.ixverex.petnut.merchant.bean.MemberBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberJsonTest {
    @Test
    public void missingNullAndRepeatedKeys() throws Exception {
        // With no keys at all, result is false and the list is empty, not null.
        MemberJson empty = new MemberJson().readJson("{}");
        assertFalse(empty.isResult());
        assertEquals(0, empty.getList().size());
        MemberJson nulls = new MemberJson().readJson("{\"result\":null,\"list\":null}");
        assertFalse(nulls.isResult());
        assertEquals(0, nulls.getList().size());
        // result is false and then true, so the last value wins. The two list arrays append to two
        // members, extra is skipped, and price goes 1 then 500.00, keeping 500.00.
        MemberJson json = new MemberJson().readJson("{\"result\":false,\"list\":[{\"autoid\":401,\"phone\":null,"
                + "\"cartid\":\"2\",\"extra\":{\"a\":[1]},\"price\":\"1\",\"price\":\"500.00\"}],\"result\":true,\"list\":[{}]}");
        assertTrue(json.isResult());
        assertEquals(2, json.getList().size());
        MemberBean first = json.getList().get(0);
        // The numeric autoid 401 is stored as the string 401.
        assertEquals("401", first.getAutoid());
        assertEquals("", first.getPhone());
        assertEquals("500.00", first.getPrice());
        assertEquals("2", first.getCartid());
        // The member built from the empty object reads its fields as empty strings.
        assertEquals("", json.getList().get(1).getCartid());
        assertEquals("", json.getList().get(1).getImg());
    }
}
