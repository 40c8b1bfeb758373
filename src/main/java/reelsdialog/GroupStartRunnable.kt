package reelsdialog

import app.peltedor.ui2.StoryGroupView2

/** Starts the pager's selected group (kind 0) once the player shows; other kinds pause it. */
internal class GroupStartRunnable(private val pager: StoryGroupView2, private val kind: Int) : Runnable {
    override fun run() {
        val groupView = pager.groupViewAt(pager.selectedPeltedorGroupIndex) ?: return
        when (kind) {
            0 -> groupView.onViewed()
            else -> groupView.pausePlayback()
        }
    }
}
