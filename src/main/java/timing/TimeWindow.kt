package timing

/** A span of time in milliseconds (MultiHandler's kind 19). */
class TimeWindow(@JvmField val durationMillis: Long)
