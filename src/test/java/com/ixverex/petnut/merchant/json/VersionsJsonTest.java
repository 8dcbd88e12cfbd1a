/*
 * Checks how VersionsJson.readJData handles repeated, null and unknown keys.
 */
package com.ixverex.petnut.merchant.json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VersionsJsonTest {
    @Test
    public void missingNullRepeatedAndUnknownKeys() throws Exception {
        // The later result and url values win, the object given for info is skipped, and the null
        // des becomes empty.
        VersionsJson j = new VersionsJson().readJData("{\"result\":false,\"info\":{\"a\":1},\"result\":true,\"url\":\"u1\",\"url\":\"u2\",\"des\":null}");
        assertTrue(j.isResult());
        assertEquals("u2", j.getUrl());
        assertEquals("", j.getDes());
        // A null result reads false, and a missing url reads as empty.
        j = new VersionsJson().readJData("{\"result\":null}");
        assertFalse(j.isResult());
        assertEquals("", j.getUrl());
    }
}
