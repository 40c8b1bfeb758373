// Stand-in for a library's mapper of request parameters (SwitchRunnable kind 23).
package app.mapping

fun interface CheckoutMapper {
    fun map(params: Map<String, String?>): Any?
}
