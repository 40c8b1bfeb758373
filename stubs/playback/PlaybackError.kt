package playback

/** Stand-in for a media player's playback error: its [type], [cause] and [errorCode] (1003: a time-out). */
class PlaybackError(val type: Int, cause: Throwable, val errorCode: Int) : Exception(cause)
