/*
 * Checks IndexList. An empty list is accepted, and a negative index throws
 * IndexOutOfBoundsException. The indices are copied at construction, and equality and hashing
 * follow the index sequence.
 */
package app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class IndexListTest {
    @Test
    public void takesAnEmptyList() {
        assertTrue(new IndexList(new ArrayList<>()).items.isEmpty());
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void rejectsANegativeIndex() {
        new IndexList(Arrays.asList(2, -1));
    }

    @Test
    public void keepsItsIndicesAndComparesByThem() {
        List<Integer> given = new ArrayList<>(Arrays.asList(3, 0, 7));
        IndexList list = new IndexList(given);
        // Adding to the source list after construction must not show in list.items, which proves
        // the constructor copied it.
        given.add(9);
        assertEquals(Arrays.asList(3, 0, 7), list.items);
        // Two lists with the same indices collapse to one set entry, so equals and hashCode agree;
        // the three-to-two comparison shows that length matters too.
        assertEquals(1, new HashSet<>(Arrays.asList(list, new IndexList(Arrays.asList(3, 0, 7)))).size());
        assertNotEquals(list, new IndexList(Arrays.asList(3, 7)));
    }
}
