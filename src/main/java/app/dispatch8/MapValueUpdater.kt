/*
 * Passes one fixed millis value to onTimeUpdated on every LayerLoader among the map's values,
 * ignoring the keys.
 */
package app.dispatch8

import kotlin.jvm.internal.Lambda
import app.peltedor.ui.LayerLoader

class MapValueUpdater(
    val millis: Long,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        for (element in (p1 as Map<*, *>).values) {
            (element as LayerLoader).onTimeUpdated(millis)
        }
        return Unit
    }
}
