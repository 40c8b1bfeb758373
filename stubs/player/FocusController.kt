// Stand-in for media3's AudioFocusManager (internal to the library) as app.editor.DispatchRunnable
// kind 5 handles a platform focus change with it: the focus state (0 none, 1 held, 2 lost for a
// while, 3 lost for a while with ducking allowed), the player control it tells ([listener]), the
// audio attributes it asked focus for ([audioSettings]) and giving the focus back.
package player

import android.media.AudioManager

class FocusController(
    private val audioManager: AudioManager,
    @JvmField var listener: Any?,
    @JvmField var audioSettings: Any?,
) {
    @JvmField var focusState = 0

    /** The platform listener the focus was requested with; abandoning names it again. */
    @JvmField var focusChangeListener: AudioManager.OnAudioFocusChangeListener? = null

    fun setFocusState(state: Int) {
        focusState = state
    }

    fun abandonFocus() {
        if (focusState == 0) return
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(focusChangeListener)
        setFocusState(0)
    }
}
