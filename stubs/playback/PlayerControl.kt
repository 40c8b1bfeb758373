// Stand-in for media3's player control (AudioFocusManager.PlayerControl, implemented inside
// ExoPlayerImpl) as app.editor.DispatchRunnable kind 5 reads it: the player whose play-when-ready
// the focus changes steer.
package playback

import player.PlayerImpl

class PlayerControl(@JvmField val player: PlayerImpl)
