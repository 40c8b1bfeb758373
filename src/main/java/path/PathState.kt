package path

import androidx.compose.runtime.MutableState

/**
 * A step of a sequence and the sequence's current step: app.productdetail.LazyValueProvider kind 6
 * moves [state] on to the next step when this one is current.
 */
class PathState(@JvmField val index: Int, @JvmField val state: MutableState<Int>)
