// Stand-in for the stories SDK's two-option poll layer view (outside code, not served): a plain
// FrameLayout with its two option buttons; a click on either picks that option once.
package app.peltedor.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class PollItemViews(context: Context) : FrameLayout(context) {
    private val row = LinearLayout(context).also { addView(it) }
    val firstButton: TextView = TextView(context).also { row.addView(it) }
    val secondButton: TextView = TextView(context).also { row.addView(it) }

    /** The option picked (0 or 1), null until one is. */
    var selectedIndex: Int? = null
        private set

    private fun select(index: Int) {
        if (selectedIndex != null) return
        selectedIndex = index
        firstButton.isEnabled = false
        secondButton.isEnabled = false
    }

    companion object {
        const val DEFAULT_MODE: Int = 0

        @JvmStatic
        fun onPrimaryClick(owner: PollItemViews, view: View?) = owner.select(0)

        @JvmStatic
        fun onSecondaryClick(owner: PollItemViews, view: View?) = owner.select(1)
    }
}
