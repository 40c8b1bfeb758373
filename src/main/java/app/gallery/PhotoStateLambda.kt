/*
 * One-argument function whose kind picks how it uses a shared MutableState. Kinds 0 and 1 map
 * between an index and its string in the GalleryUiState image list, kinds 2 and 3 call a function
 * held in the state, and the rest store the given LayoutCoordinates into it.
 */
package app.gallery

import androidx.compose.runtime.MutableState

class PhotoStateLambda(val state: MutableState<Any?>, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val idx = value as Int
                val uiState = state.value as GalleryUiState
                // An index outside imageList throws IndexOutOfBoundsException.
                return uiState.imageList[idx]
            }

            1 -> {
                val item = value as String
                val uiState = state.value as GalleryUiState
                // Returns -1 when the string is absent; with duplicates, the first match wins.
                return uiState.imageList.indexOf(item)
            }

            2 -> {
                val animatable = value as Float
                @Suppress("UNCHECKED_CAST")
                return ((state.value as (Any?) -> Any?)(animatable) as Number).toFloat()
            }

            3 -> {
                val currentOffset = value as a3.b_2
                @Suppress("UNCHECKED_CAST")
                (state.value as (Any?) -> Any?)(currentOffset)
                return Unit
            }

            4 -> {
                state.value = value as androidx.compose.ui.layout.LayoutCoordinates
                return Unit
            }

            5 -> {
                state.value = value as androidx.compose.ui.layout.LayoutCoordinates
                return Unit
            }

            else -> {
                state.value = value as androidx.compose.ui.layout.LayoutCoordinates
                return Unit
            }
        }
    }
}
