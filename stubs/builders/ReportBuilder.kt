// Stand-in for the data transport library's client metrics builder as app.dispatch2.TaskRouter
// kind 0 fills it (its period, entries, global summary and namespace).
package builders

import metrics.MetricsReport

class ReportBuilder(val capacity: Int, val frozen: Boolean) {
    var period: Any? = null
    var entries: MutableList<Any?> = ArrayList()
    var summary: Any? = null
    var namespace: String = ""

    fun build(): MetricsReport = MetricsReport(entries.toList(), namespace)
}
