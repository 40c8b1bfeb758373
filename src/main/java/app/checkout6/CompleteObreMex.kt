/*
 * An event that carries an ObreMex response map. Equality and hash are delegated to the map, so
 * two events match when their maps hold equal entries.
 */
package app.checkout6

class CompleteObreMex(val obremexResponse: HashMap<*, *>): UiEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteObreMex) return false

        if (obremexResponse != other.obremexResponse) return false

        return true
    }

    override fun hashCode(): Int = obremexResponse.hashCode()

    override fun toString(): String = "CompleteObreMex(obremexResponse=$obremexResponse)"
}
