/*
 * Serves a progress controller in two ways, chosen by caseId. Case 0 builds the video seek bar: it
 * tints the background and progress layers of a layered drawable, sets the thumb and padding from
 * resources, and attaches a SeekListener bound to the controller. Any other caseId ends playback
 * progress by stopping it and then firing onTimeCompleted.
 */
package app.peltedor.ui2

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.appcompat.widget.AppCompatSeekBar
import com.belrator.android.R

class SeekBarFactory(private val owner: FeedProgressController, private val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                return AppCompatSeekBar(owner.layout.context, null).apply {
                    // Both layers are tinted with SRC_IN. A style colour wins when set; otherwise
                    // progressBarColor supplies index 1 for the background and index 0 for the
                    // fill.
                    val seekBarDrawable = owner.layout.context.getDrawable(R.drawable.reels_video_seek_bar) as LayerDrawable?
                    (seekBarDrawable?.findDrawableByLayerId(android.R.id.background) as Drawable).colorFilter = PorterDuffColorFilter(
                        owner.config.peltedorStyle?.progressBackgroundColor ?: (owner.config.story.progressBarColor[1] as Number).toInt(),
                        PorterDuff.Mode.SRC_IN
                    )
                    (seekBarDrawable?.findDrawableByLayerId(android.R.id.progress) as Drawable).colorFilter = PorterDuffColorFilter(
                        owner.config.peltedorStyle?.progressFillColor ?: (owner.config.story.progressBarColor[0] as Number).toInt(),
                        PorterDuff.Mode.SRC_IN
                    )
                    progressDrawable = seekBarDrawable
                    thumb = owner.layout.context.getDrawable(R.drawable.reels_video_seek_bar_thumb)
                    setPadding(
                        owner.layout.resources.getDimensionPixelSize(R.dimen.reels_seek_bar_gap_left_padding),
                        owner.layout.resources.getDimensionPixelSize(R.dimen.reels_seek_bar_gap_top_padding),
                        owner.layout.resources.getDimensionPixelSize(R.dimen.reels_seek_bar_gap_right_padding),
                        owner.layout.resources.getDimensionPixelSize(R.dimen.reels_seek_bar_gap_bottom_padding)
                    )
                    setOnSeekBarChangeListener(SeekListener(owner))
                }
            }

            else -> {
                // stopProgress runs before onTimeCompleted is invoked, so the callback sees
                // progress already stopped.
                owner.stopProgress()
                owner.onTimeCompleted.invoke()
                return Unit
            }
        }
    }
}
