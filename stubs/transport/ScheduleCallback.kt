// Stand-in for Firebase datatransport's scheduler callback: told when an event is stored (null) or
// could not be (the error).
package transport

fun interface ScheduleCallback {
    fun onSchedule(error: Throwable?)
}
