/*
 * Checks AbstractPair through MutablePair. It covers ordering by left then right with a null left
 * first, equality and hash code shared with any Map.Entry holding the same key and value,
 * setValue, and the "(left,right)" text.
 */
package pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AbstractPairTest {

    private static MutablePair<String, Integer> pair(String left, Integer right) {
        MutablePair<String, Integer> p = new MutablePair<>();
        p.setLeft(left);
        p.setRight(right);
        return p;
    }

    @Test
    public void ordersByLeftThenByRight() {
        List<AbstractPair<String, Integer>> pairs = new ArrayList<>(Arrays.asList(
                pair("b", 1), pair("a", 2), pair("a", 1), pair(null, 5)));

        Collections.sort(pairs);

        // Null sorts before "a", and equal lefts fall back to comparing the right value.
        assertEquals("[(null,5), (a,1), (a,2), (b,1)]", pairs.toString());
    }

    @Test
    public void equalsAnyEntryWithTheSameKeyAndValue() {
        AbstractPair<String, Integer> p = pair("a", 1);
        AbstractMap.SimpleEntry<String, Integer> entry = new AbstractMap.SimpleEntry<>("a", 1);

        assertTrue(p.equals(entry));
        assertEquals(entry.hashCode(), p.hashCode());
        // setValue replaces the right value and returns the old one, 1.
        assertEquals(Integer.valueOf(1), p.setValue(2));
        assertEquals("(a,2)", p.toString());
    }
}
