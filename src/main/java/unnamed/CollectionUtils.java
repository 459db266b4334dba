/*
 * Concatenates two lists into a new ArrayList, the first's elements before the second's, leaving
 * both inputs unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {
    public static <T> ArrayList<T> plus(List<? extends T> first, List<? extends T> second) {
        ArrayList<T> result = new ArrayList<>(first);
        result.addAll(second);
        return result;
    }
}
