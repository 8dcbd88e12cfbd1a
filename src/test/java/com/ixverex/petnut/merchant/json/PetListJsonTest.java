/*
 * Checks how PetListJson.readJson builds Pet items with their nested img and petInfo objects. It
 * covers replies where these are objects, arrays, empty objects or null.
 */
package com.ixverex.petnut.merchant.json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PetListJsonTest {
    @Test
    public void missingNullAndRepeatedKeys() throws Exception {
        // With null result and list, result reads false and the list is empty; info is not needed.
        PetListJson nulls = new PetListJson().readJson("{\"result\":null,\"list\":null,\"info\":\"x\"}");
        assertFalse(nulls.isResult());
        assertEquals(0, nulls.getList().size());
        // The two list arrays give three pets. The second array's objects test a repeated name, a
        // null img, and petInfo given as an array or as null.
        PetListJson json = new PetListJson().readJson("{\"result\":true,\"list\":[{\"id\":301,\"name\":\"豆豆\",\"sex\":null,"
                + "\"img\":{\"path\":\"pet/301.png\"},\"petInfo\":{\"isjueyu\":\"1\",\"ismianyi\":null}}],"
                + "\"list\":[{\"name\":\"a\",\"name\":\"b\",\"img\":null,\"petInfo\":[]},{\"img\":{},\"petInfo\":null}]}");
        assertTrue(json.isResult());
        assertEquals(3, json.getList().size());
        PetListJson.Pet first = json.getList().get(0);
        assertEquals("301", first.getId());
        assertEquals("", first.getSex());
        assertEquals("pet/301.png", first.getImg().getPath());
        assertEquals("1", first.getPetInfo().getIsjueyu());
        // When petInfo is an object, a null ismianyi and a missing isquchong both read as 0, not
        // as empty strings.
        assertEquals("0", first.getPetInfo().getIsmianyi());
        assertEquals("0", first.getPetInfo().getIsquchong());
        PetListJson.Pet second = json.getList().get(1);
        assertEquals("b", second.getName());
        // For a null img an img object is still returned, but its path stays null. petInfo given
        // as an array leaves its flags as empty strings.
        assertNull(second.getImg().getPath());
        assertEquals("", second.getPetInfo().getIsjueyu());
        PetListJson.Pet third = json.getList().get(2);
        // An empty img object gives an empty path, unlike the null img above. A null petInfo gives
        // empty flags, and the missing brith reads as empty.
        assertEquals("", third.getImg().getPath());
        assertEquals("", third.getPetInfo().getIsquchong());
        assertEquals("", third.getBrith());
    }
}
