// Stand-in for Huawei location kit's report tracker (not served), under the shrinker's name: c() is
// the tracker, e() and f() hand a report on to its two channels; d() reports an event by kind, name and fields; this one keeps the reports and events.
package com.huawei.location.lite.common.report

class b_2 private constructor() {
    val reports = ArrayList<ReportBuilder>()

    fun e(builder: ReportBuilder) {
        synchronized(reports) { reports.add(builder) }
    }

    fun f(builder: ReportBuilder) {
        synchronized(reports) { if (builder !in reports) reports.add(builder) }
    }

    /** Events reported by kind, name and fields. */
    val events = ArrayList<Triple<Int, String, Map<String, String>>>()

    fun d(kind: Int, event: String, fields: Map<String, String>) {
        synchronized(events) { events.add(Triple(kind, event, fields)) }
    }

    companion object {
        private val instance = b_2()

        @JvmStatic
        fun c(): b_2 = instance
    }
}
