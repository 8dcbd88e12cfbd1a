/*
 * Checks that TongzhiDBUtil starts empty and keeps repeated numbers as separate entries in the
 * order they were added. It also checks that delete removes every entry matching the value and
 * ignores values that were never stored.
 */
package com.ixverex.petnut.merchant.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TongzhiDBUtilTest {
    @Test
    public void addFindDelete() {
        TongzhiDBUtil db = new TongzhiDBUtil(RuntimeEnvironment.getApplication());
        assertEquals(Collections.emptyList(), db.findTongzhi());
        db.addTongzhi("201601010001");
        db.addTongzhi("201601010002");
        db.addTongzhi("201601010001");
        assertEquals(Arrays.asList("201601010001", "201601010002", "201601010001"), db.findTongzhi());
        db.delete("201601010001");
        db.delete("9");
        // A fresh instance reads back only 201601010002, so the deletions persist beyond the
        // object that made them.
        assertEquals(Collections.singletonList("201601010002"), new TongzhiDBUtil(RuntimeEnvironment.getApplication()).findTongzhi());
    }
}
