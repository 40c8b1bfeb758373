/*
 * Returns a bitmap for a key by checking an optional LruCache first. On a miss, it decodes the
 * file at directory + key + extension and caches what it decoded. fetch runs the lookup on
 * AsyncTask's serial executor and hands the result to the callback on the main thread. getBitmap
 * runs the same lookup on the caller's thread.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;

class DralefenImageFetchTask extends AsyncTask<Void, Void, Bitmap> {

    private final LruCache<String, Bitmap> cache;
    private final String key;
    private final String directory;
    private final String extension;

    private DralefenImageCallback callback;

    DralefenImageFetchTask(LruCache<String, Bitmap> cache, String key, String directory, String extension) {
        this.cache = cache;
        this.key = key;
        this.directory = directory;
        this.extension = extension;
    }

    /**
     * An AsyncTask executes only once, so a second fetch on the same instance throws
     * IllegalStateException.
     */
    void fetch(DralefenImageCallback dralefenImageCallback) {
        this.callback = dralefenImageCallback;
        executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    Bitmap getBitmap() {
        return loadBitmap();
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return loadBitmap();
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        deliverBitmap(bitmap);
    }

    protected void deliverBitmap(Bitmap bitmap) {
        // The callback is cleared after one delivery, so it fires at most once and its reference
        // is released.
        if (callback == null) return;
        callback.onImageLoaded(bitmap, key);
        callback = null;
    }

    /**
     * Synchronized so a getBitmap call and the background load on the same instance never decode
     * or cache at the same time.
     */
    private synchronized Bitmap loadBitmap() {
        // A null or empty key returns null without touching the cache or the disk.
        if (TextUtils.isEmpty(key)) return null;

        Bitmap bitmap = null;
        if (cache != null) {
            bitmap = cache.get(key);
        }

        if (bitmap == null && directory != null) {
            // The path is plain concatenation, so the directory must end with a separator. For
            // example, "/imgs/" + "a1" + ".png" gives "/imgs/a1.png". A missing or undecodable
            // file yields null.
            bitmap = BitmapFactory.decodeFile(directory + key + extension);
            // Only successful decodes are cached, so a failed key is tried again on disk next
            // time.
            if (bitmap != null && cache != null) {
                cache.put(key, bitmap);
            }
        }
        return bitmap;
    }

}
