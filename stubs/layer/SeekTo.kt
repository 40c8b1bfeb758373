// Stand-in for the stories SDK's playback command (outside code, not served): move a story's media to
// a time, handed by the reels group view to the layers of the page shown.
package layer

data class SeekTo(val positionMs: Long)
