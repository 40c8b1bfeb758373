/*
 * A no-argument view factory for a ReelsStoryGroupView. Kind 0 gives a flat STRCardView rounded to
 * the avatar corner radius and filled with the item background color. Any other kind gives a
 * LayoutStoryGroupItem built from the group view's settings.
 */
package app.reels

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import com.fentavio.peltedor.util.ui.STRCardView

internal class StoryGroupViewFactory2 (
    private val context: Context,
    private val groupView: ReelsStoryGroupView,
    private val kind: Int,
) : () -> View {

    override fun invoke(): View {
        return when (kind) {
            0 -> {
                val view: CardView = STRCardView(context, null)
                // Zero elevation, so the card casts no shadow.
                view.setCardElevation(0.0f)
                view.setRadius(groupView.avatarCornerRadius.toFloat())
                view.setCardBackgroundColor(groupView.settings.itemStyling.backgroundColor)
                view
            }
            else -> LayoutStoryGroupItem(context, groupView.settings)
        }
    }
}
