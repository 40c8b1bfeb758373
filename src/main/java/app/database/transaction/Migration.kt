/*
 * Pairs a start and an end version with two strings and sorts by start version, then by end
 * version.
 */
package app.database.transaction

class Migration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
    @JvmField val from: String,
    @JvmField val to: String
) : Comparable<Migration> {

    override fun compareTo(other: Migration): Int {
        return if (startVersion == other.startVersion) endVersion - other.endVersion
        else startVersion - other.startVersion
    }
}
