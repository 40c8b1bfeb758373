package ui.font;

import androidx.collection.LruCache;

/**
 * The resolved typefaces by request (at most 16), guarded by {@link #lock}; AndroidFontResolver
 * reads and updates them under the lock.
 */
public final class TypefaceRequestCache {
    public final Object lock = new Object();
    public final LruCache<TypefaceRequest, TypefaceState> map = new LruCache<>(16);
}
