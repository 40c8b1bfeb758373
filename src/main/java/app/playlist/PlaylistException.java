/*
 * Checked IOException subtype that carries no message or cause of its own.
 */
package app.playlist;

import java.io.IOException;

public final class PlaylistException extends IOException {
    public PlaylistException() {
    }
}
