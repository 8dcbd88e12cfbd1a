/*
 * Feeds AccountInformationJson.readJson replies with null, repeated, missing and unknown keys, and
 * checks which values it keeps and which defaults it fills in.
 */
package com.ixverex.petnut.merchant.json;

import com.ixverex.petnut.merchant.bean.AccountInformationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountInformationJsonTest {
    @Test
    public void missingNullAndRepeatedKeys() throws Exception {
        // A null result reads as false, a missing account stays null, and a null list gives an
        // empty list instead of null.
        AccountInformationJson empty = new AccountInformationJson().readJson("{\"result\":null,\"list\":null}");
        assertFalse(empty.isResult());
        assertNull(empty.getAccount());
        assertEquals(0, empty.getList().size());
        // Repeated top-level keys: the later account, 1280.00, wins. Both list arrays are
        // appended, giving two beans, and the unknown extra array is skipped.
        AccountInformationJson json = new AccountInformationJson().readJson("{\"result\":true,\"account\":\"1.00\",\"status\":\"1\","
                + "\"list\":[{\"type\":\"3\",\"moneyChange\":null,\"ctime\":1450000000,\"extra\":[{}],\"type\":\"5\"}],"
                + "\"account\":\"1280.00\",\"list\":[{}]}");
        assertTrue(json.isResult());
        assertEquals("1280.00", json.getAccount());
        assertEquals("1", json.getStatus());
        assertEquals(2, json.getList().size());
        AccountInformationBean first = json.getList().get(0);
        // Within one object the later type, 5, replaces the earlier 3.
        assertEquals("5", first.getType());
        // A null moneyChange becomes an empty string, and the numeric ctime is kept as its digits.
        assertEquals("", first.getMoneyChange());
        assertEquals("1450000000", first.getCtime());
        // The bean from the empty object reads its missing fields as empty strings.
        assertEquals("", json.getList().get(1).getIssuccess());
        assertEquals("", json.getList().get(1).getType());
    }
}
