package media

/** A clock that never advances: every read gives [value]. */
class FixedTimeSource(private val value: Long) : TimeSource {
    override fun read(): Long = value
}
