// Stand-in for the data transport library's transport context (a backend name with its extras and
// priority; app.dispatch2.TaskRouter schedules work for each).
package transport

data class TransportContext(val backendName: String, val extras: ByteArray?, val priority: Int)
