package coroutines.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The flow steps the screens' loaders wrap their requests in: a start value, the error fallback, skipping and watching values. */
class SuspendingFlowCollectorTest {

    private val upstream = flowOf<Any?>(1, 2, 3, 1)

    @Test
    fun aStartValueComesFirstAndAFailureBecomesTheFallback() = runBlocking {
        val loading: suspend (FlowCollector<Any?>) -> Unit = { it.emit("loading") }
        assertEquals(listOf("loading", 1, 2, 3, 1), SuspendingFlowCollector(loading, upstream).toList())

        val failing = flow<Any?> {
            emit("partial")
            throw IllegalStateException("offline")
        }
        val fallback: suspend (FlowCollector<Any?>, Throwable) -> Unit = { collector, cause -> collector.emit("error: ${cause.message}") }
        assertEquals(listOf("partial", "error: offline"), SuspendingFlowCollector(failing, fallback).toList())
        assertEquals(listOf(1, 2, 3, 1), SuspendingFlowCollector(upstream, fallback).toList())
    }

    @Test
    fun valuesAreSkippedWhileTheTestHoldsAndEachValueIsSeen() = runBlocking {
        val belowThree: suspend (Any?) -> Any? = { (it as Int) < 3 }
        assertEquals(listOf(3, 1), SuspendingFlowCollector(upstream, belowThree, 2).toList())

        val seen = mutableListOf<Any?>()
        val watch: suspend (Any?) -> Any? = { seen += it }
        assertEquals(listOf(1, 2, 3, 1), SuspendingFlowCollector(upstream, watch, 3).toList())
        assertEquals(listOf(1, 2, 3, 1), seen)
    }
}
