/*
 * Reads the public static int fields of three generated drawable tables by reflection and checks
 * that all three map the same names to the same ids.
 */
package com.nj.baijiayun;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class DrawableTablesTest {

    @Test
    public void theThreeTablesHoldTheSameIdsNameForName() throws IllegalAccessException {
        Map<String, Integer> imageloader = ids(com.nj.baijiayun.imageloader.R$drawable.class);
        // The expected count and id are fixed values that the table must match.
        assertEquals(98, imageloader.size());
        assertEquals(0x7f08047f, (int) imageloader.get("tooltip_frame_light"));
        assertEquals(imageloader, ids(com.nj.baijiayun.lib_http.R$drawable.class));
        assertEquals(imageloader, ids(com.nj.baijiayun.logger.R$drawable.class));
    }

    /**
     * getFields returns public fields only, and getInt(null) works because the fields are static.
     * The TreeMap sorts by name, so a failure message lists both maps in the same order.
     */
    private static Map<String, Integer> ids(Class<?> table) throws IllegalAccessException {
        Map<String, Integer> ids = new TreeMap<>();
        for (Field field : table.getFields()) {
            ids.put(field.getName(), field.getInt(null));
        }
        return ids;
    }
}
