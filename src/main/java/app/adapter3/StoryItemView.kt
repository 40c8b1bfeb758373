/*
 * A FrameLayout that shows one story picture inside a rounded card whose size comes from the
 * current window width. setupView works out the size and radii, styles the border, adds the card
 * centred and then submits a Glide bitmap request. The request's listener passes the result to
 * StoryImageLoadedCallback together with this view, the size and the url. clear cancels both the
 * image view's request and the submitted target, then empties the card and this layout. Companion
 * functions give outside code access to the private views.
 */
package app.adapter3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.events.createBackground
import app.imageload.BitmapLoadListener
import app.story.callbacks.StoryImageLoadedCallback
import app.story.views.StoryViewFactory
import com.fentavio.peltedor.util.ui.STRCardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.FutureTarget
import screen.scaling.ScreenUtils

class StoryItemView(context: Context) : FrameLayout(context) {

    /**
     * Each view is built by the factory on first access, and that same instance is returned after
     * that.
     */
    private val cardView by lazy { StoryViewFactory(context, 10).invoke() as STRCardView }
    private val imageView by lazy { StoryViewFactory(context, 12).invoke() as ImageView }
    private val imageBorder by lazy { StoryViewFactory(context, 11).invoke() as View }

    /**
     * Holds the last submitted request so that clear can cancel it. Each loadImage call replaces
     * it.
     */
    private var glideTarget: FutureTarget<Bitmap>? = null

    fun setupView(resource: String) {
        // For a window 1080 px wide: size 469 (469.8 truncated), radius 30, card radius 33 and
        // border stroke 4.
        val imageSize = (ScreenUtils.currentWindowRect().width() * 0.435).toInt()
        val imageRadius = (imageSize * 0.065f).toInt().toFloat()
        val borderColor = Color.parseColor("#EEEEEE")
        cardView.radius = 1.1f * imageRadius
        imageBorder.background = createBackground(
            Color.TRANSPARENT,
            imageRadius, imageRadius, imageRadius, imageRadius,
            borderColor,
            (imageSize * 0.01f).toInt(),
        )

        // The card is exactly imageSize tall and wraps its content in width.
        addView(cardView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, imageSize).also {
            it.gravity = Gravity.CENTER
        })

        loadImage(resource, imageSize)
    }

    private fun loadImage(url: String, size: Int) {
        glideTarget = Glide.with(context.applicationContext)
            .asBitmap()
            .load(url)
            .listener(BitmapLoadListener(StoryImageLoadedCallback(this, size, url), 2))
            .submit()
    }

    fun clear() {
        // The image view may hold a request started by the companion loadImage, and the target
        // holds the one from submit, so both are cleared.
        Glide.with(context.applicationContext).clear(imageView)
        Glide.with(context.applicationContext).clear(glideTarget)
        cardView.removeAllViews()
        removeAllViews()
    }

    companion object {
        fun imageViewOf(view: StoryItemView) = view.imageView
        fun cardViewOf(view: StoryItemView) = view.cardView
        fun imageBorderOf(view: StoryItemView) = view.imageBorder
        /**
         * Loads straight into the image view and bypasses the disk cache.
         */
        fun loadImage(view: StoryItemView, url: String) {
            Glide.with(view.context.applicationContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view.imageView)
        }
    }
}
