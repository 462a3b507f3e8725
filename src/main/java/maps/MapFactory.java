/*
 * Builds a LinkedHashMap from the pairs in argument order. A repeated key keeps its first position
 * but takes the last value, and no pairs give an empty map.
 */
package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.Pair;

public final class MapFactory {

    private MapFactory() {
    }

    /** A map of the pairs, in the order given. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<K, V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
