package states

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A value held in a Compose snapshot state, so that snapshotFlow sees each change of it. */
class ObservedState(initial: Any? = null) {
    var value: Any? by mutableStateOf(initial)
}
