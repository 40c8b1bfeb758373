/*
 * Writes one bitmap as a PNG file at directory + name + extension. writeImageSync does this on the
 * calling thread, and start queues it on AsyncTask's serial executor. Both paths run the same
 * synchronized writeFile, which returns a failure as an Exception instead of throwing it. On the
 * async path, onPostExecute wraps that exception in a DralefenError for the completion handler, or
 * passes null on success.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import it.dralefen.sdk.DralefenCompletionHandler;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.exception.DralefenException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

class DralefenImageStorageTask extends AsyncTask<Void, Void, Exception> {

    private final Bitmap bitmap;
    private final String name;
    private final String directory;
    private final String extension;
    private final boolean overwrite;

    private DralefenCompletionHandler completionHandler;


    DralefenImageStorageTask(Bitmap bitmap, String name, String dir, String ext, boolean overwrite) {
        this.bitmap = bitmap;
        this.name = name;
        this.directory = dir;
        this.extension = ext;
        this.overwrite = overwrite;
    }


    void start(DralefenCompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
        executeOnExecutor(SERIAL_EXECUTOR);
    }


    Exception writeImageSync() {
        return writeFile();
    }


    @Override
    protected Exception doInBackground(Void... params) {
        return writeFile();
    }


    @Override
    protected void onPostExecute(Exception error) {
        notifyCompletion(error);
    }


    protected void notifyCompletion(Exception error) {
        if (completionHandler != null) {
            DralefenError dralefenError = toDralefenError(error);
            completionHandler.onCompletion(dralefenError);
            // Clearing the handler keeps the notification to at most one call.
            completionHandler = null;
        }
    }


    private DralefenError toDralefenError(Exception error) {
        if (error == null) {
            return null;
        }
        return new DralefenError(
                DralefenErrorType.IMAGE_PROCESSING,
                "There was an error while writing the image to storage.",
                error);
    }


    private synchronized Exception writeFile() {
        // TextUtils.isEmpty treats null as empty, so a null or empty name, directory or extension
        // fails here before the file system is touched.
        if (TextUtils.isEmpty(name)) {
            return new DralefenException(DralefenErrorType.IMAGE_PROCESSING);
        }

        if (TextUtils.isEmpty(directory)) {
            return new DralefenException(DralefenErrorType.IMAGE_PROCESSING);
        }

        if (TextUtils.isEmpty(extension)) {
            return new DralefenException(DralefenErrorType.IMAGE_PROCESSING);
        }

        Exception returnException = null;
        try {
            // The path is plain concatenation, so directory must end with a separator: "images/" +
            // "cat" + ".png" gives "images/cat.png".
            File file = new File(this.directory + this.name + this.extension);
            // Branch order decides the outcome: without overwrite, an existing file is refused;
            // with overwrite and a null bitmap, the existing file is deleted; otherwise the bitmap
            // is encoded and written.
            if (!overwrite && file.exists()) {
                return new DralefenException(DralefenErrorType.IMAGE_PROCESSING);
            } else if (file.exists() && this.bitmap == null) {
                boolean fileRemoved = file.delete();
                if (!fileRemoved) {
                    return new DralefenException(DralefenErrorType.IMAGE_PROCESSING);
                }
            } else {
                file.getParentFile().mkdirs();
                ByteArrayOutputStream bit = new ByteArrayOutputStream();
                // PNG is lossless, so the encoder ignores the quality value 100.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, bit);
                byte[] buffer = bit.toByteArray();
                bit.flush();
                bit.close();

                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(buffer);
                    fos.flush();
                } finally {
                    // The finally closes the stream even when write throws; that exception is then
                    // caught below and returned.
                    fos.close();
                }
            }
        } catch (Exception e) {
            // Encoding and I/O exceptions are returned, not thrown, so callers must check the
            // result.
            returnException = e;
        }

        return returnException;
    }
}
