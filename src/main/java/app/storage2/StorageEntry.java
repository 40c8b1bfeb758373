/*
 * Pairs a string key with a raw HashMap of values and has no logic of its own.
 */
package app.storage2;

import java.util.HashMap;

public final class StorageEntry {
    public String key;
    public HashMap values;
}
