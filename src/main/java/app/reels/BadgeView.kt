package app.reels

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.StoryGroupBadgeStyle

/**
 * The badge on a bar item's cover: the group's badge text in its colours (white on red unless the
 * badge gives others), at [fontSize] pixels; hidden while the group has none.
 */
internal class BadgeView(context: Context, val settings: StoryGroupSettings) : AppCompatTextView(context) {
    var fontSize: Float = 12f

    init {
        visibility = View.GONE
    }

    fun setBadge(badge: StoryGroupBadgeStyle?) {
        if (badge == null || badge.text.isNullOrEmpty()) {
            clear()
            return
        }
        text = badge.text
        setTextColor(badge.textColor ?: Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        val padding = (fontSize / 3).toInt()
        setPadding(padding * 2, padding, padding * 2, padding)
        background = GradientDrawable().apply {
            setColor(badge.backgroundColor ?: Color.RED)
            cornerRadius = fontSize
        }
        visibility = View.VISIBLE
    }

    fun clear() {
        text = ""
        visibility = View.GONE
    }
}

/** The badge view under the name the bar item's factory builds it by. */
internal typealias LayoutStoryGroupItem = BadgeView
