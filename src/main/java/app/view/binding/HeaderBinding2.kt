package app.view.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of a layout with a container, two rows and a title; [kind] names the layout
 * (14: reels_footer_view, as ReelsFooterView binds it: the footer's container, its seek bar row,
 * its progress bar row and its title).
 */
class HeaderBinding2(
    private val rootView: FrameLayout,
    val container: RelativeLayout,
    val firstView: LinearLayout,
    val footerView: LinearLayout,
    val secondView: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The container under the name the footer reads it by when it sizes it for the title. */
    val headerView: RelativeLayout get() = container
}
