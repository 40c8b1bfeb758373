/*
 * Supplies the story group list with item views. Each createView call builds a new
 * StoryGroupItemView sharing this context and settings.
 */
package app.reels

import android.content.Context
import com.fentavio.peltedor.config.styling.group.StoryGroupView
import com.fentavio.peltedor.config.styling.group.StoryGroupViewFactory

internal class StoryGroupItemViewFactory(
    private val context: Context,
    private val settings: StoryGroupSettings
) : StoryGroupViewFactory() {
    override fun createView(): StoryGroupView {
        return StoryGroupItemView(context, settings)
    }
}
