package androidx.compose.runtime

/**
 * Stand-in for the Compose runtime's shrunk slot writer (SlotWriter) as
 * app.checkout.address.SwitchAction (kind 19) moves it: its current group (t), an anchor's index
 * (c), a move forward (a), and the groups it has written, from which the nodes of a group are read.
 */
class j2_2 {
    @JvmField
    var t: Int = 0

    @JvmField
    val groups = ArrayList<Any?>()

    fun c(anchor: a): Int = anchor.location

    fun a(amount: Int) {
        t += amount
    }
}
