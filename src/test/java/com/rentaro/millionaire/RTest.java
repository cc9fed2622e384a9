/*
 * Reflectively checks that each nested class of R holds ids with top byte 0x7f, one type byte per
 * class that no other class shares, and no repeated value.
 */
package com.rentaro.millionaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachIdIsTheAppsTypedByItsClassAndUnique() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Field[] fields = type.getDeclaredFields();
      // The shift applies before the mask, so 0x7f020001 gives type byte 0x02, which every field
      // of this class must then match.
      int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
      assertTrue(type + " shares its type byte", types.add(typeByte));
      for (Field field : fields) {
        int id = field.getInt(null);
        assertEquals(field + " package", 0x7f, id >>> 24);
        assertEquals(field + " type", typeByte, id >>> 16 & 0xff);
        assertTrue(field + " repeats an id", ids.add(id));
      }
    }
    // Stops the test from passing when R declares no nested classes.
    assertTrue("no ids found", !ids.isEmpty());
  }
}
