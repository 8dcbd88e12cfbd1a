/*
 * Checks how HintJson.readJData treats repeated, null, missing and unknown keys in a flat reply.
 */
package com.ixverex.petnut.merchant.json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HintJsonTest {
    @Test
    public void missingNullRepeatedAndUnknownKeys() throws Exception {
        // The nested unknown object x is skipped, and of the two info values the last one, b, is
        // kept. A null uid and a missing avatar both read as empty strings.
        HintJson j = new HintJson().readJData("{\"x\":{\"a\":[1]},\"info\":\"a\",\"info\":\"b\",\"result\":true,\"uid\":null}");
        assertTrue(j.isResult());
        assertEquals("b", j.getInfo());
        assertEquals("", j.getUid());
        assertEquals("", j.getAvatar());
        // A null result reads as false, while the other string fields still load.
        j = new HintJson().readJData("{\"result\":null,\"avatar\":\"p.png\",\"businessID\":\"1001\",\"nick\":\"n\"}");
        assertFalse(j.isResult());
        assertEquals("p.png", j.getAvatar());
        assertEquals("1001", j.getBusinessID());
        assertEquals("n", j.getNick());
    }
}
