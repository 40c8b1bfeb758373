// Stand-in for coil's disk LRU cache (coil.disk.DiskLruCache, coil-base) under the renamed name that
// app.checkout.orderlist.MultiStepSuspendLambda kind 6 (the cache's cleanup body) reads: its lock, its
// initialized and closed flags, the operations since the journal was last written, the trim and rebuild
// failure flags, the journal writer, and the trim and journal rewrite. The library keeps these private;
// this reads them from the cache it holds and hands the trim and the rewrite on to it by reflection.
package diskcache;

import coil.disk.DiskLruCache;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okio.BufferedSink;

public final class JournalStore {
    public final Object lock;
    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean journalRebuildFailed;
    public int redundantOpCount;
    public BufferedSink journalWriter;
    private final DiskLruCache cache;

    public JournalStore(DiskLruCache cache) {
        this.cache = cache;
        this.lock = cache;
        initialized = (Boolean) read("initialized");
        closed = (Boolean) read("closed");
        trimFailed = (Boolean) read("mostRecentTrimFailed");
        journalRebuildFailed = (Boolean) read("mostRecentRebuildFailed");
        redundantOpCount = (Integer) read("operationsSinceRewrite");
        journalWriter = (BufferedSink) read("journalWriter");
    }

    public void trimToSize() throws IOException {
        call("trimToSize");
    }

    public void rebuildJournal() throws IOException {
        call("writeJournal");
    }

    private Object read(String name) {
        try {
            Field field = DiskLruCache.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(cache);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void call(String name) throws IOException {
        try {
            Method method = DiskLruCache.class.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(cache);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
