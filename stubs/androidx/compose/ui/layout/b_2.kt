// Stand-in for Compose UI's window insets rulers' file class under the shrinker's name (internal to
// the library), as compose.graphics.CallbackDispatcher (kind 5) uses it: [b] holds the ruler pairs of
// the kinds of insets, and [a] records one kind's insets on a rect's rulers, the right and bottom
// rulers measured from the node's left and top edges.
package androidx.compose.ui.layout

import androidx.core.graphics.Insets
import layout.InsetsRulerPair
import layout.RectRulers
import layoutnode.RulerScope

object b_2 {
    /** The status bars', navigation bars', caption bar's, IME's and display cutout's rulers. */
    @JvmField
    val b: List<InsetsRulerPair> = List(5) { InsetsRulerPair(RectRulers(), RectRulers()) }

    @JvmStatic
    fun a(scope: RulerScope, rulers: RectRulers, insets: Insets, width: Int, height: Int) {
        scope.record(rulers.left(), insets.left)
        scope.record(rulers.top(), insets.top)
        scope.record(rulers.right(), width - insets.right)
        scope.record(rulers.bottom(), height - insets.bottom)
    }
}
