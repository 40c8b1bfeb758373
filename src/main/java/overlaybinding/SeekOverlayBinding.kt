package overlaybinding

import android.view.View

/** The views of a video's seek overlay: its root and the two seek labels. */
interface SeekOverlayBinding {
    val root: View
    val forwardLabel: View
    val rewindLabel: View
}
