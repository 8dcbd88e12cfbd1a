/*
 * Feeds AccountInformationShowJson.readJson shop replies and checks how it handles missing, null
 * and repeated keys, including the nested shopImg arrays and their path values.
 */
package com.ixverex.petnut.merchant.json;

import com.ixverex.petnut.merchant.bean.AccountInformationShowBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountInformationShowJsonTest {
    @Test
    public void missingNullAndRepeatedKeys() throws Exception {
        // Both an empty object and one with null result and list read as false with an empty list,
        // and info plays no part.
        for (String reply : new String[]{"{}", "{\"result\":null,\"list\":null,\"info\":\"x\"}"}) {
            AccountInformationShowJson json = new AccountInformationShowJson().readJson(reply);
            assertFalse(json.isResult());
            assertEquals(0, json.getList().size());
        }
        // The first object has two shopImg arrays and the reply has two list arrays, so images and
        // beans are both appended rather than replaced.
        AccountInformationShowJson json = new AccountInformationShowJson().readJson("{\"result\":true,\"list\":[{\"businessName\":\"A\","
                + "\"avatar\":null,\"shopImg\":[{\"path\":\"p1\",\"id\":3},{\"path\":null}],\"shopTel\":110,\"shopImg\":[{\"path\":\"p2\"}],"
                + "\"x\":[{}]}],\"list\":[{\"shopImg\":null}]}");
        assertTrue(json.isResult());
        assertEquals(2, json.getList().size());
        AccountInformationShowBean a = json.getList().get(0), b = json.getList().get(1);
        StringBuilder paths = new StringBuilder();
        for (AccountInformationShowBean.ShopImg img : a.getShopImg()) {
            paths.append(img.getPath()).append(',');
        }
        // The null avatar becomes empty and the number 110 becomes text. The paths p1,
        // null-as-empty and p2 join in order as p1,,p2,.
        assertEquals("A||110|p1,,p2,", a.getBusinessName() + "|" + a.getAvatar() + "|" + a.getShopTel() + "|" + paths);
        // A null shopImg gives an empty image list, and a missing businessName gives an empty
        // string.
        assertEquals("|0", b.getBusinessName() + "|" + b.getShopImg().size());
    }
}
