// Stand-ins for a video player host and its playback session as app.dispatch7.DispatchTask kinds 2
// and 3 release the player and count the session's pending operations.
package app.player

import androidx.media3.common.Player

class PlayerHost(val controller: Player)

class PlaybackSession {
    var pendingOperations = 0
}
