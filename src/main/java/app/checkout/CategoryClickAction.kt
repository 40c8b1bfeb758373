/*
 * Turns a flow failure into an emitted value instead of a thrown one: given a caught throwable, it
 * emits a Failure wrapping a config built from resumeIndex, with the throwable's message copied
 * onto it. resumeIndex is fixed per instance, so each handler always builds the same config kind.
 * The class is itself a suspend function of collector and throwable, so it can be passed wherever
 * such a lambda is expected, such as the action of Flow.catch.
 */
package app.checkout

import app.collect.ErrorInfo
import result.Failure
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow error handler: emits a [Failure] carrying the caught exception's message.
 * [resumeIndex] selects which config is built for the failure.
 */
internal class CategoryClickAction(private val resumeIndex: Int) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    /**
     * The throwable is only read for its message, which may be null and is copied as-is. Nothing
     * is rethrown, so the downstream collector sees a Failure value rather than the exception.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, exception: Throwable) {
        // Each index n from 0 to 28 builds ChartConfig(n + 1); for example, resumeIndex 5 builds
        // ChartConfig(6). Any other value, including negatives, falls to the else branch and
        // builds ErrorInfo(0).
        when (this.resumeIndex) {
            // apply sets message on the new config before it is wrapped. emit suspends until the
            // downstream collector has handled the Failure.
            0 -> collector.emit(Failure(ChartConfig(1).apply { message = exception.message }))
            1 -> collector.emit(Failure(ChartConfig(2).apply { message = exception.message }))
            2 -> collector.emit(Failure(ChartConfig(3).apply { message = exception.message }))
            3 -> collector.emit(Failure(ChartConfig(4).apply { message = exception.message }))
            4 -> collector.emit(Failure(ChartConfig(5).apply { message = exception.message }))
            5 -> collector.emit(Failure(ChartConfig(6).apply { message = exception.message }))
            6 -> collector.emit(Failure(ChartConfig(7).apply { message = exception.message }))
            7 -> collector.emit(Failure(ChartConfig(8).apply { message = exception.message }))
            8 -> collector.emit(Failure(ChartConfig(9).apply { message = exception.message }))
            9 -> collector.emit(Failure(ChartConfig(10).apply { message = exception.message }))
            10 -> collector.emit(Failure(ChartConfig(11).apply { message = exception.message }))
            11 -> collector.emit(Failure(ChartConfig(12).apply { message = exception.message }))
            12 -> collector.emit(Failure(ChartConfig(13).apply { message = exception.message }))
            13 -> collector.emit(Failure(ChartConfig(14).apply { message = exception.message }))
            14 -> collector.emit(Failure(ChartConfig(15).apply { message = exception.message }))
            15 -> collector.emit(Failure(ChartConfig(16).apply { message = exception.message }))
            16 -> collector.emit(Failure(ChartConfig(17).apply { message = exception.message }))
            17 -> collector.emit(Failure(ChartConfig(18).apply { message = exception.message }))
            18 -> collector.emit(Failure(ChartConfig(19).apply { message = exception.message }))
            19 -> collector.emit(Failure(ChartConfig(20).apply { message = exception.message }))
            20 -> collector.emit(Failure(ChartConfig(21).apply { message = exception.message }))
            21 -> collector.emit(Failure(ChartConfig(22).apply { message = exception.message }))
            22 -> collector.emit(Failure(ChartConfig(23).apply { message = exception.message }))
            23 -> collector.emit(Failure(ChartConfig(24).apply { message = exception.message }))
            24 -> collector.emit(Failure(ChartConfig(25).apply { message = exception.message }))
            25 -> collector.emit(Failure(ChartConfig(26).apply { message = exception.message }))
            26 -> collector.emit(Failure(ChartConfig(27).apply { message = exception.message }))
            27 -> collector.emit(Failure(ChartConfig(28).apply { message = exception.message }))
            // This is the highest mapped index, 28 giving ChartConfig(29); resumeIndex 29 or above
            // reaches the else branch.
            28 -> collector.emit(Failure(ChartConfig(29).apply { message = exception.message }))
            else -> collector.emit(Failure(ErrorInfo(0).apply { message = exception.message }))
        }
    }
}
