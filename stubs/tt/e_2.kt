package tt

import androidx.compose.runtime.j2_2

/**
 * Stand-in for the Compose runtime's shrunk node collector: the groups a slot writer holds from a
 * group on (app.checkout.address.SwitchAction kind 19).
 */
object e_2 {
    @JvmStatic
    fun b(writer: j2_2, scope: Any?, group: Int, parent: Any?): List<Any?> =
        writer.groups.drop(group.coerceIn(0, writer.groups.size))
}
