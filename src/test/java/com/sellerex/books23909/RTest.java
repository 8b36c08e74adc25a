/*
 * Reflects over R's nested classes and checks that each static int field is unique, has 0x7f as
 * its top byte, and shares its second byte with the other fields of its class.
 */
package com.sellerex.books23909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsLieInTheAppBlockOneTypeToEachClassAndNoneRepeats() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      Field[] fields = kind.getDeclaredFields();
      // Shifting keeps the top two bytes, so 0x7f020001 gives 0x7f02 and the later comparison
      // checks both bytes at once.
      int type = fields[0].getInt(null) >>> 16;
      assertTrue(kind.getSimpleName(), types.add(type));
      for (Field field : fields) {
        String name = kind.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertEquals(name, 0x7f, id >>> 24);
        assertEquals(name, type, id >>> 16);
        assertTrue(name, ids.add(id));
      }
    }
    // Without this check, an R with no nested classes would pass.
    assertTrue("no id classes", !types.isEmpty());
  }
}
