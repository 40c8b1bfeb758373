package app.reels

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.peltedor.model.StoryGroupItem

/**
 * The counts on a bar item's cover: the group's impressions and likes, each with the icon the
 * settings give, shown once it reaches the settings' minimum count. Added to [holder].
 */
internal class ReelsIconContainerView(val holder: FrameLayout, val settings: StoryGroupSettings) {
    /** The cover's width and height; the counts' padding follows its height. */
    var groupSize: Pair<Int, Int> = Pair(0, 0)

    private val container = LinearLayout(holder.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.END
    }
    private val impressionText = countText()
    private val likeText = countText()

    init {
        container.addView(impressionText)
        container.addView(likeText)
        holder.addView(container)
    }

    private fun countText() = TextView(holder.context).apply {
        setTextColor(settings.style.textColor)
        setShadowLayer(2f, 0f, 0f, Color.BLACK)
        gravity = Gravity.CENTER_VERTICAL
        visibility = View.GONE
    }

    fun populateView(item: StoryGroupItem?, fontSize: Float) {
        val style = settings.style
        val padding = (groupSize.second * 0.0345).toInt()
        show(impressionText, item?.impressionCount, style.minImpressionCountToShowIcon, style.impressionIcon, fontSize, padding)
        show(likeText, item?.likeCount, style.minLikeCountToShowIcon, style.likeIcon, fontSize, padding)
    }

    private fun show(
        view: TextView,
        count: Long?,
        minimum: Int,
        icon: android.graphics.drawable.Drawable?,
        fontSize: Float,
        padding: Int,
    ) {
        if (count == null || count < minimum) {
            view.visibility = View.GONE
            return
        }
        view.text = count.toString()
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        view.compoundDrawablePadding = padding
        icon?.let { it.setBounds(0, 0, fontSize.toInt(), fontSize.toInt()) }
        view.setCompoundDrawables(icon, null, null, null)
        view.visibility = View.VISIBLE
    }
}
