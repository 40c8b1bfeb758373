/*
 * Gives background tasks a shared way to turn a Bitmap into a Base64 string. Subclasses supply the
 * AsyncTask work and call encodeBitmap, and the constructor runs the injector on the subclass
 * instance.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;

import it.dralefen.sdk.internal.di.DralefenInjector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Helper class to encode a bitmap into base64 string in background
 */
abstract class BaseEncodingTask extends AsyncTask<Void, Void, String> {

    // Construction and initialization --------------------------------------------------------------------------------

    protected BaseEncodingTask() {
        super();
        new DralefenInjector().inject(this);
    }

    // Protected interface --------------------------------------------------------------------------------------------

    protected String encodeBitmap(Bitmap bitmap) {
        String base64String = null;
        // A null bitmap gives null. Otherwise the image is compressed as JPEG at quality 100, and
        // Base64.DEFAULT wraps the encoded text with line breaks.
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            base64String = Base64.encodeToString(byteArray, Base64.DEFAULT);
            try {
                stream.close();
            } catch (IOException e) {
                // No-op.
            }
        }
        return base64String;
    }
}
