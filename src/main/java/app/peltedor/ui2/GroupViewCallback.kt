package app.peltedor.ui2

/** A reels group view's header action by kind: 15, the close button, closes the group view. */
class GroupViewCallback internal constructor(private val view: PeltedorReelsGroupView, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> view.onClosed()
        }
    }
}
