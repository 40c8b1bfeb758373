/*
 * Lazily builds one overlay for a StoryGroupItemView. Kind 0 gives an icon container on the
 * binding's header view, and any other kind gives a type indicator.
 */
package app.reels

import android.widget.FrameLayout

internal class LazyViewFactory(
    val view: StoryGroupItemView,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ReelsIconContainerView(view.views.headerView as FrameLayout, view.settings)
            else -> ReelsTypeIndicatorView(view.views.firstView as FrameLayout, view.settings)
        }
    }
}
