/*
 * Checks how ShowerPriceJson.readJData reads ShowerPriceBean entries, including the sort letter
 * each bean gets from its petName.
 */
package com.ixverex.petnut.merchant.json;

import com.developer.letterindex.ShowerPriceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShowerPriceJsonTest {
    @Test
    public void missingNullAndRepeatedKeys() throws Exception {
        // A reply with only info, and one with null result and list, both read false with an empty
        // list.
        for (String reply : new String[]{"{\"info\":\"x\"}", "{\"result\":null,\"list\":null}"}) {
            ShowerPriceJson json = new ShowerPriceJson().readJData(reply);
            assertFalse(json.isResult());
            assertEquals(0, json.getList().size());
        }
        // result is false then true, so true wins. The two list arrays give two beans, and the
        // nested x is skipped.
        ShowerPriceJson json = new ShowerPriceJson().readJData("{\"result\":false,\"list\":[{\"priceid\":1,\"petName\":\"金毛\","
                + "\"minprice\":null,\"x\":{\"y\":[1]}}],\"result\":true,\"list\":[{\"petName\":null,\"maxprice\":\"9\"}]}");
        assertTrue(json.isResult());
        assertEquals(2, json.getList().size());
        ShowerPriceBean a = json.getList().get(0), b = json.getList().get(1);
        // 金毛 gets the sort letter J. The null minprice and the missing maxprice read as empty.
        assertEquals("1|金毛|J||", a.getPriceid() + "|" + a.getPetName() + "|" + a.getSortLetters() + "|" + a.getMinprice() + "|" + a.getMaxprice());
        // A null petName leaves both the name and the sort letter empty.
        assertEquals("||9", b.getPetName() + "|" + b.getSortLetters() + "|" + b.getMaxprice());
        // A petName of a single space gets the sort letter #.
        assertEquals("#", new ShowerPriceJson().readJData("{\"list\":[{\"petName\":\" \"}]}").getList().get(0).getSortLetters());
    }
}
