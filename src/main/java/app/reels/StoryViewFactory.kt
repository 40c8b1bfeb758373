/*
 * Creates a plain child view chosen by kind: a hidden video view, a matrix-scaled image,
 * center-cropped images, a hidden black view, a transparent flat card, or a centered single-line
 * text view. StoryGroupItemView uses kinds 0 and 1.
 */
package app.reels

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.peltedor.video.PeltedorVideoView
import com.fentavio.peltedor.util.ui.STRCardView

internal class StoryViewFactory(
    val context: Context,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Starts GONE, so the icon beneath it in the avatar card shows by default.
            0 -> PeltedorVideoView(context).apply { visibility = View.GONE }
            1 -> AppCompatImageView(context, null).apply { scaleType = ImageView.ScaleType.MATRIX }
            2 -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            3 -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            4 -> View(context).apply {
                visibility = View.GONE
                setBackgroundColor(Color.BLACK)
            }
            5 -> STRCardView(context, null).apply {
                setCardBackgroundColor(Color.TRANSPARENT)
                elevation = 0f
            }
            else -> AppCompatTextView(context, null).apply {
                setSingleLine(true)
                setEllipsize(TextUtils.TruncateAt.END)
                setGravity(Gravity.CENTER)
                setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                setTextColor(Color.parseColor("#484848"))
                setIncludeFontPadding(false)
                setHorizontallyScrolling(false)
                setTextColor(Color.BLACK)
            }
        }
    }
}
