package app.errors

/** A failed security check (certificate, encoding), with the numeric code that tells which. */
class LogEvent(val code: Long, message: String?) : Exception(message)
