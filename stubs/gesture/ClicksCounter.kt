// Stand-in for Compose foundation's ClicksCounter (internal in the library), as
// app.util9.updateSelection counts clicks: the view configuration (b), the click count (c) and the
// last down (d).
package gesture

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration

class ClicksCounter(@JvmField val b: ViewConfiguration) {
    @JvmField var c: Int = 0
    @JvmField var d: PointerInputChange? = null
}
