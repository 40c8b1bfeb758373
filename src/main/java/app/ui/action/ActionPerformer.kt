package app.ui.action

/** Carries out an action or link item that the user chose. */
interface ActionPerformer {
    fun performAction(item: Any, extra: Any?)

    companion object {
        /** The call with its defaults mask, as the compiled callers make it; [mask] is not read. */
        @JvmStatic
        fun performAction(performer: ActionPerformer, item: Any, extra: Any?, mask: Int) {
            performer.performAction(item, extra)
        }
    }
}
