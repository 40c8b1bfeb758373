// Stand-ins for Compose UI's window insets rulers (internal to the library and newer than the served
// ui 1.8) under the shrinker's names, as the merged callback compose.graphics.CallbackDispatcher
// (kind 5) records them: each kind of insets has a pair of rect rulers (current and maximum) and a
// snapshot of its values; a rulers owner keeps which rulers are read and the rects given to rect
// rulers. The rulers are the served VerticalRuler and HorizontalRuler.
package layout

import android.graphics.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.layout.HorizontalRuler
import androidx.compose.ui.layout.VerticalRuler
import androidx.core.graphics.Insets

/** The four rulers of a rectangle's sides. */
class RectRulers {
    private val leftRuler = VerticalRuler()
    private val topRuler = HorizontalRuler()
    private val rightRuler = VerticalRuler()
    private val bottomRuler = HorizontalRuler()

    fun left(): VerticalRuler = leftRuler
    fun top(): HorizontalRuler = topRuler
    fun right(): VerticalRuler = rightRuler
    fun bottom(): HorizontalRuler = bottomRuler
}

/** The rulers of one kind of insets: as they are now and at their largest. */
class InsetsRulerPair(@JvmField val current: RectRulers, @JvmField val maximum: RectRulers)

/** The values of one kind of insets; the source and target apply while they animate. */
class InsetsSnapshot(
    @JvmField val visibleState: State<Boolean>,
    @JvmField var currentInsets: Insets = Insets.NONE,
    @JvmField var maximumInsets: Insets = Insets.NONE,
    @JvmField val sourceRulers: RectRulers = RectRulers(),
    @JvmField var sourceInsets: Insets = Insets.NONE,
    @JvmField val targetRulers: RectRulers = RectRulers(),
    @JvmField var targetInsets: Insets = Insets.NONE,
)

/** The insets' snapshots by kind (an [InsetsRulerPair] of androidx.compose.ui.layout.b_2.b). */
class RulerValues(@JvmField val insetValues: Map<Any, InsetsSnapshot>)

/** What the rulers' provider reads: the rulers in use and the rects set for rect rulers. */
class RulerState {
    @JvmField
    val activeRulers: MutableList<Any> = ArrayList()

    /** The rects, one per entry of [rulers]. */
    @JvmField
    val rectStates: MutableVector<MutableState<Rect>> = mutableVectorOf()

    @JvmField
    val rulers: MutableList<RectRulers> = ArrayList()
}

class RulerOwner(@JvmField val rulerState: RulerState = RulerState())
