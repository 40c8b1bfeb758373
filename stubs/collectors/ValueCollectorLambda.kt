// Stand-in for a flow operator's collector under the shrinker's name: hands each value on to the
// downstream collector unless it equals the last one handed on, which it keeps in [last]
// (app.suspend.SuspendActionRunner kind 28).
package collectors

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class ValueCollectorLambda(val kind: Int, private val last: Ref.ObjectRef<Any?>, private val downstream: Any?) : FlowCollector<Any?> {
    private var first = true

    override suspend fun emit(value: Any?) {
        if (!first && last.element == value) return
        first = false
        last.element = value
        (downstream as FlowCollector<Any?>).emit(value)
    }
}
