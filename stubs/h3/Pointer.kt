// Stand-ins for Compose UI's shrunk pointer input classes as app.scatter.MultiActionLambda
// (kind 15) uses them: an event (b0_2) and its handler (c_2), which takes the event (g) before the
// optional listener (i) sees it.
@file:Suppress("ClassName")

package h3

class b0_2(@JvmField val changes: List<Any?> = emptyList())

open class c_2(@JvmField var i: ((b0_2) -> Unit)? = null) {
    @JvmField var lastEvent: b0_2? = null

    fun g(event: b0_2) {
        lastEvent = event
    }
}
