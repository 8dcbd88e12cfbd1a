/*
 * Checks how PetTypeJson.readJData reads the version number and the list of PetTypeBean entries
 * when keys repeat, are null, or have unexpected types.
 */
package com.ixverex.petnut.merchant.json;

import com.ixverex.petnut.merchant.bean.PetTypeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PetTypeJsonTest {
    @Test
    public void missingNullRepeatedAndUnknownKeys() throws Exception {
        // An info given as an array is skipped, versionNum 2 then 3 keeps 3, and both list arrays
        // are appended.
        PetTypeJson j = new PetTypeJson().readJData("{\"result\":true,\"info\":[],\"versionNum\":\"2\",\"versionNum\":\"3\","
                + "\"list\":[{\"id\":3,\"name\":\"金毛\",\"parentid\":\"1\",\"type\":\"2\",\"x\":{}}],"
                + "\"list\":[{\"id\":\"9\",\"name\":null}]}");
        assertTrue(j.isResult());
        assertEquals("3", j.getVersionNum());
        assertEquals(2, j.getList().size());
        PetTypeBean b = j.getList().get(0);
        // The numeric id 3 reads as text, and the unknown x inside the item is ignored.
        assertEquals("3|金毛|1|2", b.getId() + "|" + b.getName() + "|" + b.getParentid() + "|" + b.getType());
        b = j.getList().get(1);
        // The string id 9 is kept, while the null name and the missing parentid and type read as
        // empty.
        assertEquals("9|||", b.getId() + "|" + b.getName() + "|" + b.getParentid() + "|" + b.getType());
        // With everything null, result is false, the list is empty and versionNum is an empty
        // string.
        j = new PetTypeJson().readJData("{\"result\":null,\"list\":null,\"versionNum\":null}");
        assertFalse(j.isResult());
        assertEquals(0, j.getList().size());
        assertEquals("", j.getVersionNum());
    }
}
