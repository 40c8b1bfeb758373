// Stand-in for a Compose foundation placement lambda under the shrinker's name: kind 5 places a
// measured child at the layout's origin (a size modifier's placement), as the merged handler
// app.editor.MultiActionHandler (kind 6) hands it to the layout it measures.
package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.layout.Placeable

class k_2(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        check(kind == 5) { "androidx.compose.foundation.lazy.layout.k_2: kind $kind is not a placement" }
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
