package results

/** Holds one result. */
interface ResultHolder {
    fun value(): Any?
}
