/*
 * Creates a PlaylistSource from a MediaPlaylistSpec and a LogUtil, and exposes a source through
 * getSourceInfo.
 */
package app.playlist;

import app.checkout.mapping.PlaylistSource;

public interface SourceFactory {
    PlaylistSource createSource(MediaPlaylistSpec playlistSpec, LogUtil logUtil);

    PlaylistSource getSourceInfo();
}
