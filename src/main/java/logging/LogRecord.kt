package logging

/** One log line: its priority and tag make the header, and the message is built into [message]. */
class LogRecord(val priority: Int, val tag: String) {
    val message = StringBuilder()

    /** Appends the header, such as "D/tag:". */
    fun appendHeader(out: StringBuilder) {
        out.append("??VDIWEA".getOrElse(priority) { '?' }).append('/').append(tag).append(':')
    }
}
