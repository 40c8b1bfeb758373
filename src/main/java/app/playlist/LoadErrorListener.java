/*
 * Callback contract for playlist load errors: reset, and onLoadError returning a boolean result.
 */
package app.playlist;

import android.net.Uri;

import androidx.recyclerview.widget.LoadErrorInfo;

public interface LoadErrorListener {
    void reset();

    boolean onLoadError(Uri uri, LoadErrorInfo dataSpec, boolean retry);
}
