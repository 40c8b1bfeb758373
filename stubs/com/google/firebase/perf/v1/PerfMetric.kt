// Stand-in for Firebase Performance's metric envelope (not served): a trace record as the transport
// serializes it. Nothing is sent from this machine.
package com.google.firebase.perf.v1

class PerfMetric(val traceMetric: TraceMetric?) {
    /** The record's name and timing as text bytes, for the transport's encoder. */
    fun toByteArray(): ByteArray =
        listOf(traceMetric?.name, traceMetric?.startTime, traceMetric?.duration).joinToString("|").toByteArray()
}
