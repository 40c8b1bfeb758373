/*
 * Cache key that pairs a string with extras keyed by their class. Two keys match in hash-based
 * maps when both parts are equal.
 */
package app.cache

import app.util6.immutableCopy2

class Key2(val key: String, extras: Map<Class<out Extra2>, Extra2>) {
    val extras = extras.immutableCopy2()

    override fun equals(other: Any?): Boolean {
        return (other is Key2) && this.key == other.key && this.extras == other.extras
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Combines both hashes with the usual 31 multiplier.
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
