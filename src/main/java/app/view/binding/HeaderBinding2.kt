package app.view.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/**
 * View binding of a layout with a container, two rows and a title; [kind] names the layout
 * (14: reels_footer_view, as ReelsFooterView binds it: the footer's container, its seek bar row,
 * its progress bar row and its title; 15: item_comment_status, as the my-evaluations tab's
 * StatusButtonAdapter binds it: the button, the status's icon, its selected badge and its label).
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

    /** The status button's icon, selected badge and label (kind 15). */
    val statusIcon: LinearLayout get() = firstView
    val badge: LinearLayout get() = footerView
    val label: TextView get() = secondView

    companion object {
        /** A comment status button (kind 15), as StatusButtonAdapter inflates it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HeaderBinding2 {
            val root = inflater.inflate(R.layout.item_comment_status, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            return HeaderBinding2(
                root,
                ViewCompat.requireViewById(root, R.id.container),
                ViewCompat.requireViewById(root, R.id.statusIcon),
                ViewCompat.requireViewById(root, R.id.statusBadge),
                ViewCompat.requireViewById(root, R.id.statusLabel),
                15,
            )
        }
    }
}
