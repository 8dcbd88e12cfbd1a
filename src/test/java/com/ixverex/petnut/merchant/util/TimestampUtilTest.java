/*
 * Checks TimestampUtil's conversions between Unix stamps in seconds and date strings. The default
 * zone is fixed to Asia/Shanghai before each test and restored after it.
 */
package com.ixverex.petnut.merchant.util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TimestampUtilTest {
    private TimeZone zone;

    @Before
    public void shanghai() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void formatsAndParsesSecondStamps() {
        // 1451747825 is 2016-01-02 15:17:05 UTC, which is 23:17:05 in Shanghai at UTC+8.
        String s = "1451747825";
        assertEquals("2016年01月02日23时17分05秒", TimestampUtil.getStrTime(s));
        assertEquals(s, TimestampUtil.getTime("2016年01月02日23时17分05秒"));
        assertEquals("01月02日", TimestampUtil.stampToData(s));
        assertEquals("23:17", TimestampUtil.stampToTime(s));
        assertEquals("2016-01-02（23:17）", TimestampUtil.stampToOrder(s));
        assertEquals("2016-01-02", TimestampUtil.stampToOrder2(s));
        assertEquals(s, TimestampUtil.customToStamp("2016-01-02 23:17:05", "yyyy-MM-dd HH:mm:ss"));
        // Text that does not fit the pattern parses to null, both here and in getTime below.
        assertNull(TimestampUtil.customToStamp("9点", "yyyy-MM-dd HH:mm"));
        assertNull(TimestampUtil.getTime("2010-12-08"));
    }
}
