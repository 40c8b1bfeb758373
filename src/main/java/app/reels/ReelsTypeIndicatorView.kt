package app.reels

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.peltedor.model.StoryGroupItem
import com.fentavio.peltedor.StoryGroupType

/**
 * The label on a bar item's cover that tells a group's kind (live or ad), shown when the settings
 * show type indicators and the group is of such a kind. Added to [holder].
 */
internal class ReelsTypeIndicatorView(val holder: FrameLayout, val settings: StoryGroupSettings) {
    private val label = TextView(holder.context).apply {
        setTextColor(Color.WHITE)
        visibility = View.GONE
    }

    init {
        holder.addView(label)
    }

    /** Shows the kind of [item] sized to a cover [height] high, its text at [fontSize] pixels. */
    fun populateView(item: StoryGroupItem?, height: Int, fontSize: Float) {
        val kind = when (item?.type) {
            StoryGroupType.Live -> "LIVE"
            StoryGroupType.Ad -> "AD"
            else -> null
        }
        if (!settings.style.showTypeIndicator || kind == null) {
            label.visibility = View.GONE
            return
        }
        val padding = (height * 0.0172).toInt()
        label.text = kind
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        label.setPadding(padding * 2, padding, padding * 2, padding)
        label.background = GradientDrawable().apply {
            setColor(if (item?.type == StoryGroupType.Live) Color.RED else Color.DKGRAY)
            cornerRadius = padding * 2f
        }
        label.visibility = View.VISIBLE
    }
}
