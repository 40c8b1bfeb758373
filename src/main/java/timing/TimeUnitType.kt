package timing

/** The units in which the tracker's log times a call. */
enum class TimeUnitType { MILLISECONDS, SECONDS }

/** The clock of the tracker's log: the system's wall time. */
object Clock {
    fun now(): Long = System.currentTimeMillis()
}
