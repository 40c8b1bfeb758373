/*
 * Pairs a Resources.Theme with a resource id to form a value key that is compared and hashed over
 * both.
 */
package app.di4

import android.content.res.Resources

class ThemedResourceKey(
    val theme: Resources.Theme,
    val resourceId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemedResourceKey) return false

        // Whether two theme objects match is decided by Resources.Theme's own equals, not by this
        // key.
        if (theme != other.theme) return false
        return resourceId == other.resourceId
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + resourceId.hashCode()
        return result
    }

    /**
     * Prints the short label Key and shows resourceId as id.
     */
    override fun toString(): String =
        "Key(theme=$theme, id=$resourceId)"
}
