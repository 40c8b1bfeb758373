// Stand-in for a media player's playback error as app.dispatch2.TaskRouter kind 14 keeps it.
package playback

class PlaybackError(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause)
