package app.coroutines4

import androidx.compose.ui.geometry.Offset

// The three callbacks a ZoomNode is built with, in the zoomable library node's order: its scroll
// propagation (owner), its tap (view model) and its double tap (listener).

interface ZoomChild

interface ZoomViewModel {
    fun onTap(position: Offset)
}

interface ZoomListener {
    suspend fun onDoubleTap(position: Offset)
}
