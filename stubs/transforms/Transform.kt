package transforms

import app.address.Anchor
import app.address.Selection
import layout.SelectionLayout

/**
 * Stand-in for Compose foundation's internal selection adjustment (the app's merged copy
 * implements it): turns the raw selection a drag or tap produced into the one that is shown.
 */
interface Transform {
    fun adjust(layout: SelectionLayout): Selection
}
