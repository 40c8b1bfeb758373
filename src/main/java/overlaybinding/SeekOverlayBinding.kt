package overlaybinding

import android.view.View
import android.view.ViewGroup

/** The views of a video's seek overlay: its root and the two seek labels. */
interface SeekOverlayBinding {
    val root: ViewGroup
    val forwardLabel: View
    val rewindLabel: View
}
