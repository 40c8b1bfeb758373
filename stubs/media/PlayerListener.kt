package media

import playback.PlaybackError

/** Stand-in for a media player's listener as the app's merged dispatcher calls it: an error, a stop, a change. */
interface PlayerListener {
    fun onPlayerError(error: PlaybackError)

    fun onPlaybackStopped()

    fun onPlaybackChanged()
}
