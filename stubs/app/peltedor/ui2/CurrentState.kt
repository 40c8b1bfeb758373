// Stand-in for the stories SDK's playback state of a reels group view (outside code, not served), as
// PeltedorReelsGroupView reads it.
package app.peltedor.ui2

internal enum class CurrentState { Idle, Started, Paused }
