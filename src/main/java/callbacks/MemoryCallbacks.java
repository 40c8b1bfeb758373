package callbacks;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

import loader.Loader;
import location.cache.FileCacheStore;

/**
 * Coil's system callbacks as the platform calls them (the library keeps them internal): a trim
 * request reaches the image loader the store holds; once the loader is gone the store shuts down.
 */
public final class MemoryCallbacks implements ComponentCallbacks2 {
    public final FileCacheStore store;
    public final int kind;

    public MemoryCallbacks(FileCacheStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void onTrimMemory(int level) {
        Loader loader = (Loader) ((WeakReference) store.source).get();
        if (loader == null) {
            store.close();
        } else {
            loader.onTrimMemory(level);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (((WeakReference) store.source).get() == null) {
            store.close();
        }
    }

    @Override
    public void onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
    }
}
