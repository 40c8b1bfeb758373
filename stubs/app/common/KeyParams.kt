// Stand-in for a library's request keys (SwitchRunnable kind 23 hands them to a mapper as parameters).
package app.common

class KeyParams(private val keys: Map<String, String?>) {
    fun toParams(): Map<String, String?> = keys.filterValues { it != null }
}
