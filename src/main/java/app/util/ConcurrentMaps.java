/*
 * Creates a ConcurrentHashMap with the given initial capacity and returns it as a plain Map; a
 * negative capacity throws IllegalArgumentException.
 */
package app.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentMaps {

    public final static Map newConcurrentMap(int capacity) {
        return new ConcurrentHashMap(capacity);
    }
}
