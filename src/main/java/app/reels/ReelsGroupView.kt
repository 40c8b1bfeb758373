package app.reels

/** A reels group view's primary and secondary actions (the merged reference's kind 28 and its default kind run them). */
interface ReelsGroupView {
    fun runPrimaryAction()

    fun runSecondaryAction()

    companion object {
        fun runPrimaryAction(view: ReelsGroupView) = view.runPrimaryAction()

        fun runSecondaryAction(view: ReelsGroupView) = view.runSecondaryAction()
    }
}
