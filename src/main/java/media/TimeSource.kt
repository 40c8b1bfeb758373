package media

/** A clock read in its own units. */
interface TimeSource {
    fun read(): Long
}
