package app.playlist;

import android.net.Uri;

/**
 * An item of a playlist (one variant of the stream), named by its Uri like the other entries.
 */
public class AddressRepository extends UriEntry {
    public AddressRepository(Uri uri) {
        super(uri);
    }
}
