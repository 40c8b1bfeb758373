/*
 * Defines a store that persists a cache index: it loads entries into a key map and an id-to-key
 * array, writes them or saves only when needed, checks for and deletes the backing files, and
 * reacts to entry and limit changes.
 */
package location.cache;

import android.util.SparseArray;

import app.file.FileOperationException;

import java.io.IOException;
import java.util.HashMap;

public interface CacheStore {

    void save(HashMap map) throws IOException;

    boolean exists2() throws FileOperationException;

    void deleteFiles() throws FileOperationException;

    void onEntryUpdated(AddressRepository entry, boolean metadataChange);

    void onLimitChanged(long limit);

    void readFrom(HashMap destination, SparseArray keyToUid)
            throws IOException;

    void onEntryRemoved(AddressRepository entry);

    void writeTo(HashMap source) throws IOException;
}
