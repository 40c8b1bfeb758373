/*
 * Writes a bitmap to a file path on a background thread, scaling it first through BitmapUtils when
 * shouldResize is set. A null bitmap or an empty path makes the task do nothing. Write failures
 * are only logged, so the caller is never told the save failed.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.util.Logger;

class StoreImageTask extends AsyncTask<Void, Void, Void> {
    @DralefenInject public BitmapUtils bitmapUtils;
    @DralefenInject public Logger logger;

    private Bitmap bitmap;
    private String path;
    private boolean shouldResize;

    @Override
    protected Void doInBackground(Void... voids) {

        if (bitmap == null) {
            return null;
        }

        if (TextUtils.isEmpty(path)) {
            return null;
        }

        try {
            // When shouldResize is false, the original bitmap is written as is.
            Bitmap bitmapToWrite = shouldResize ? bitmapUtils.scaleBitmap(bitmap, 400.0F) : bitmap;
            bitmapUtils.saveBitmap(path, bitmapToWrite);
        } catch (Exception e) {
            logger.d("Dralefen", "Error storing image", e);
        }

        return null;
    }
}
