/*
 * Holds a preference key with an optional Long value, and prints it under the label Preference.
 */
package app.core

data class Preference2(val key: String, val value: Long?) {
    override fun toString(): String = "Preference(key=$key, value=$value)"
}
