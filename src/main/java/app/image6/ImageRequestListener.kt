package app.image6

import android.graphics.drawable.Drawable
import android.view.View
import callback.LoadCallback
import com.fentavio.peltedor.StoryGroup
import com.lcw.widget.LcwImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.reels.StoryGroupItemView
import app.peltedor.ui2.DispatchRunnable

/**
 * Shared listener: [kind] 0 handles an [LcwImageView] load, any other value a story group item.
 */
class ImageRequestListener(
    private val kind: Int,
    private val view: View,
    private val data: Any?
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The casts depend on kind. 0 expects view to be an LcwImageView and data a LoadCallback.
        // Any other value expects a StoryGroupItemView and a StoryGroup. A mismatch throws at the
        // cast.
        when (kind) {
            0 -> {
                val imageView = view as LcwImageView
                // The runnable fires about one second after the image is ready, while the callback
                // below runs at once.
                imageView.postDelayed(DispatchRunnable(imageView, 10), 1000L)
                (data as LoadCallback).invoke()
            }
            else -> {
                (view as StoryGroupItemView).apply {
                    // Title visibility and colour are reapplied from the group styling each time
                    // an image becomes ready.
                    views.secondView.visibility = if (settings.groupStyling.title.isVisible) View.VISIBLE else View.GONE
                    views.secondView.setTextColor(settings.groupStyling.titleColor)
                    (peekBadgeView()).setBadge((this@ImageRequestListener.data as StoryGroup).style?.badge)
                }
            }
        }
        // false lets Glide go on and set the image on its target.
        return false
    }

    /** A failed load changes nothing here; Glide shows its error drawable. */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    /**
     * Clearing the target leaves the views as they are.
     */
    fun onTargetCleared(target: Target<Drawable>) {
    }
}
