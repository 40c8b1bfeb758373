/*
 * Carries only the enum class through Java serialization. On read, readResolve swaps the proxy for
 * a list that EnumEntriesFactory builds from that class's constants.
 */
package quadedex

import java.io.Serializable
import util.EnumEntriesFactory

internal class EnumEntriesProxy(entries: Array<out Enum<*>>) : Serializable {
    private val enumClass = entries.javaClass.componentType!!

    private fun readResolve(): Any =
        enumClass.enumConstants.let(::EnumEntriesFactory)

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
