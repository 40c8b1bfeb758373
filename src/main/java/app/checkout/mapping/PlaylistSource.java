package app.checkout.mapping;

import app.playlist.BasePlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * Reads a playlist from the stream it is loaded from (ExoPlayer's loadable parser), as the
 * playlist source factory makes it.
 */
public interface PlaylistSource extends ParsingLoadable.Parser<BasePlaylist> {
}
