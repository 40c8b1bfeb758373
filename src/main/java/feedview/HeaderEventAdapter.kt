package feedview

import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

/**
 * What the player tells the feed view: kind 1, its header's close button was pressed (the player
 * closes); kind 2, the player was dismissed.
 */
internal class HeaderEventAdapter(private val view: STRVerticalFeedView, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> view.closeStory()
            else -> view.onPeltedorDismissed()
        }
    }
}
