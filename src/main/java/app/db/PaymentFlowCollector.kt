/*
 * Implements one FlowCollector whose behaviour is fixed by the constructor that created it: re-run
 * a database read for each value, drop values while a predicate holds, or emit into a downstream
 * collector inside another context. The constructors store three untyped fields (upstream, state
 * and transform), and emit casts them back according to kind. Each constructor must therefore
 * store exactly the types that its branch in emit expects, or the casts fail at emit time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

class PaymentFlowCollector : FlowCollector<Any?> {
    /**
     * 0, 1 or 2, set only by the constructor; emit treats any value other than 0 and 1 the same
     * way as 2.
     */
    private val kind: Int
    private val upstream: Any?
    private val state: Any?
    private val transform: Any

    // Re-runs a read-only query for every value received and emits its result.
    constructor(
        upstream: FlowCollector<Any?>,
        database: RoomDatabase,
        transform: (SQLiteConnection) -> Any?
    ) {
        this.kind = 0
        this.upstream = upstream
        this.state = database
        this.transform = transform
    }

    // Skips values while the predicate holds, then forwards everything.
    constructor(
        matched: Ref.BooleanRef,
        upstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) {
        this.kind = 1
        this.upstream = upstream
        this.state = matched
        this.transform = predicate
    }

    // Emits into the downstream collector inside the given context without dispatching.
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        this.kind = 2
        this.upstream = context
        // Computed once here and reused on every emit, so the thread-context lookup is not
        // repeated per value.
        this.state = threadContextElements(context)
        val emitDownstream: suspend (Any?) -> Unit = { value -> downstream.emit(value) }
        this.transform = emitDownstream
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val collector = upstream as FlowCollector<Any?>
                // The received value is ignored, and every emission triggers a fresh run of
                // transform against the database.
                collector.emit(performSuspending(state as RoomDatabase, true, false, transform as (SQLiteConnection) -> Any?))
            }
            1 -> {
                val collector = upstream as FlowCollector<Any?>
                val matched = state as Ref.BooleanRef
                // The flag is shared through a Ref, so once it flips it stays set, and later
                // values skip the predicate entirely.
                if (matched.element) {
                    collector.emit(value)
                    return
                }
                val predicate = transform as suspend (Any?) -> Boolean
                // With the predicate x < 3, the values 1, 2, 5, 1 emit 5 and then 1, because the
                // flag is set when 5 arrives.
                if (!predicate(value)) {
                    matched.element = true
                    collector.emit(value)
                }
            }
            else -> {
                // Emits the value by running the stored downstream emit inside the saved context,
                // with state as the precomputed thread-context value.
                withContextUndispatched(upstream as CoroutineContext, value, state!!, transform as suspend (Any?) -> Unit)
            }
        }
    }
}
