// Stand-in for media3's ExoPlayerImpl as the app's merged callbacks read it: it hands on to the
// served ExoPlayer. A focus command pauses the player without dropping the play-when-ready the
// user asked for (-1: focus lost, do not play; 0: wait for focus; 1: play when ready).
package player

import androidx.media3.exoplayer.ExoPlayer

class PlayerImpl(@JvmField val player: ExoPlayer) {
    private var playWhenReady = player.playWhenReady

    fun getPlayWhenReady(): Boolean = playWhenReady

    fun getCurrentPosition(): Long = player.currentPosition

    fun updatePlayWhenReady(playerCommand: Int, reason: Int, playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady && playerCommand != -1
        player.playWhenReady = this.playWhenReady && playerCommand == 1
    }
}
