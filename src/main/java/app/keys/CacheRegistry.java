/*
 * Holds one process-wide concurrent map, shared through a public static field.
 */
package app.keys;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheRegistry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
