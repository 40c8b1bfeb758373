package app.playlist;

import android.net.Uri;

/**
 * An entry of a playlist (a variant or one of its renditions) that names its media by a Uri.
 */
public class UriEntry {
    public final Uri uri;

    public UriEntry(Uri uri) {
        this.uri = uri;
    }
}
