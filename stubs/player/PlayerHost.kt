// Stand-ins for media3's ExoPlayerImpl and its stream volume manager, as app.editor.DispatchRunnable
// kind 3 sets the device volume through them (both keep these parts private): the player's volume
// control, whose state handler sets the stream volume on a background thread and shows the volume
// asked for on the player's thread until the last pending change is done.
package player

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import common.HandlerWrapper

class PlayerHost(@JvmField val core: VolumeControl)

class VolumeControl(@JvmField val stateHandler: VolumeStateHandler)

class VolumeStateHandler(
    private val audioManager: AudioManager,
    private val streamType: Int,
    foregroundLooper: Looper,
    backgroundLooper: Looper,
) {
    /** The player's thread, where [value] is read and updated. */
    @JvmField
    val handler = HandlerWrapper(Handler(foregroundLooper))

    private val background = Handler(backgroundLooper)

    @JvmField
    var pendingOperations = 0

    /** The volume the player shows. */
    @JvmField
    var value = audioManager.getStreamVolume(streamType)

    fun post(task: Runnable) {
        background.post(task)
    }

    fun update(volume: Int) {
        value = volume
    }

    /** On the background thread: applies [update], then shows the stream's volume once no change is pending. */
    fun setInBackground(update: StateUpdate) {
        when (update.kind) {
            2 -> audioManager.setStreamVolume(streamType, update.volume, 0)
        }
        val volume = audioManager.getStreamVolume(streamType)
        handler.handler.post {
            pendingOperations--
            if (pendingOperations == 0) update(volume)
        }
    }
}

/** A change of the stream volume state; kind 2 sets the volume to [volume]. */
class StateUpdate(@JvmField val volume: Int, @JvmField val kind: Int)
