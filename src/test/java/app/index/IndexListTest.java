package app.index;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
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
}
