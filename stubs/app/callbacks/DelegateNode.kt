// Stand-ins for Compose foundation's scrollable node and the settings it is built from, as
// app.dispatch4.LayoutModifierNode creates it and hands it each change: the overscroll source, the
// density, layout direction, scroll state and interaction holders, the orientation and two flags.
package app.callbacks

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.dispatch4.LazySource
import app.interaction.LayoutProvider

class DensityHolder(val density: Density)

class LayoutDirectionHolder(val layoutDirection: LayoutDirection)

/** The scroll state the node scrolls. */
class PaymentReferenceEvent(val state: Any?)

class DelegateNode(
    source: LazySource?,
    density: DensityHolder?,
    measureScope: LayoutDirectionHolder?,
    orientation: Orientation?,
    measurePolicy: PaymentReferenceEvent?,
    layoutProvider: LayoutProvider?,
    enabled: Boolean,
    ltr: Boolean,
) : Modifier.Node() {
    var source = source
        private set
    var density = density
        private set
    var measureScope = measureScope
        private set
    var orientation = orientation
        private set
    var measurePolicy = measurePolicy
        private set
    var layoutProvider = layoutProvider
        private set
    var enabled = enabled
        private set
    var ltr = ltr
        private set

    fun applyParams(
        source: LazySource?,
        density: DensityHolder?,
        measureScope: LayoutDirectionHolder?,
        orientation: Orientation?,
        measurePolicy: PaymentReferenceEvent?,
        layoutProvider: LayoutProvider?,
        enabled: Boolean,
        ltr: Boolean,
    ) {
        this.source = source
        this.density = density
        this.measureScope = measureScope
        this.orientation = orientation
        this.measurePolicy = measurePolicy
        this.layoutProvider = layoutProvider
        this.enabled = enabled
        this.ltr = ltr
    }
}
