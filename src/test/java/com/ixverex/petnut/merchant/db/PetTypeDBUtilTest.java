/*
 * Adds pet category rows to PetTypeDBUtil and checks its queries: top-level types, species under a
 * type id, the id of a name, and the name of an id.
 */
package com.ixverex.petnut.merchant.db;

import com.ixverex.petnut.merchant.bean.PetTypeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PetTypeDBUtilTest {
    @Test
    public void typeSpeciesAndIdQueries() {
        PetTypeDBUtil db = new PetTypeDBUtil(RuntimeEnvironment.getApplication());
        // Fields are id, name, parent id and a last field; parent 0 marks a type, and other rows
        // are species under that parent.
        String[][] rows = {{"1", "狗", "0", "2"}, {"2", "猫", "0", "2"}, {"3", "金毛", "1", "2"},
                {"4", "泰迪", "1", "2"}, {"9", "布偶猫", "2", "2"}, {"20", "鹦鹉", "0", "1"}};
        for (String[] r : rows) {
            db.add(new PetTypeBean(r[0], r[1], r[2], r[3]));
        }
        assertEquals(Arrays.asList("狗", "猫"), db.findType());
        assertEquals(Arrays.asList("金毛", "泰迪"), db.findSpecies("1"));
        // An unknown parent id gives an empty list, not null.
        assertTrue(db.findSpecies("99").isEmpty());
        assertEquals("4", db.findTypeID("泰迪"));
        // 鹦鹉 has parent 0 like the types but a last field of 1, and both findType and findTypeID
        // leave it out.
        assertNull(db.findTypeID("鹦鹉"));
        assertEquals("布偶猫", db.findName("9"));
        // An unknown id gives null.
        assertNull(db.findName("99"));
    }
}
