// Stand-ins for the data transport library's client metrics (the report built from the dropped
// event counts, and why events were dropped), as app.dispatch2.TaskRouter reads them.
package metrics

class MetricsReport(val entries: List<Any?>, val namespace: String)

enum class DropReason(val number: Int) {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6),
}
