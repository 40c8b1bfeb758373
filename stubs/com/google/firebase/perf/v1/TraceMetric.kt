// Stand-in for Firebase Performance's trace record (not served): what a finished trace measured, as
// its builder collects it. Nothing is sent from this machine.
package com.google.firebase.perf.v1

import com.google.firebase.perf.session.PerfSession

class TraceMetric private constructor(builder: Builder) {
    val name: String? = builder.name
    val startTime: Long = builder.startTime
    val duration: Long = builder.duration
    val counters: Map<String?, Long> = LinkedHashMap(builder.counters)
    val subtraces: List<TraceMetric> = ArrayList(builder.subtraces)
    val attributes: Map<String, String> = LinkedHashMap(builder.attributes)
    val sessions: List<PerfSession> = ArrayList(builder.sessions)

    class Builder internal constructor() {
        internal var name: String? = null
        internal var startTime = 0L
        internal var duration = 0L
        internal val counters = LinkedHashMap<String?, Long>()
        internal val subtraces = ArrayList<TraceMetric>()
        internal val attributes = LinkedHashMap<String, String>()
        internal val sessions = ArrayList<PerfSession>()

        fun setName(value: String?) = apply { name = value }
        fun setStartTime(value: Long) = apply { startTime = value }
        fun setDuration(value: Long) = apply { duration = value }
        fun putCounter(value: Long, key: String?) = apply { counters[key] = value }
        fun addSubtrace(value: TraceMetric) = apply { subtraces.add(value) }
        fun putAttributes(values: Map<String, String>) = apply { attributes.putAll(values) }
        fun addSessions(values: Iterable<PerfSession>) = apply { sessions.addAll(values) }
        fun build() = TraceMetric(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
