/*
 * Builds an immutable one-element list, and throws an IllegalStateException whose message names a
 * property.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Checks {
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
