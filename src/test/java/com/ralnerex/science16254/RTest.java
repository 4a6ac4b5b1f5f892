/*
 * Uses reflection over every nested class of R to check three rules on its static int fields: each
 * has top byte 0x7f, each class owns one middle-byte type range, and no id value appears twice.
 */
package com.ralnerex.science16254;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachClassHoldsOneTypeRangeAndNoIdRepeats() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            for (Field field : kind.getDeclaredFields()) {
                // getInt(null) reads a static field, so an instance or non-int field throws and
                // fails the test.
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name + " is not an app id", 0x7f, id >>> 24);
                // For id 0x7f030012 the range key is 0x03; putIfAbsent returns the earlier owner,
                // or null the first time.
                String owner = typeOwners.putIfAbsent((id >> 16) & 0xff, kind.getSimpleName());
                assertTrue(name + " lies in the range of " + owner,
                        owner == null || owner.equals(kind.getSimpleName()));
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // A nested class with no fields claims no range, so this count check fails for it.
        assertEquals(R.class.getDeclaredClasses().length, typeOwners.size());
    }
}
