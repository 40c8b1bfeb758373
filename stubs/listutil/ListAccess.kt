// Stand-ins for the standard library's list functions under the shrinker's names (first and
// lastOrNull), as compose.graphics.CallbackDispatcher calls them.
package listutil

object ListAccess {
    @JvmStatic
    fun first(list: List<*>): Any? = list.first()

    @JvmStatic
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
}
