package app.story.callbacks

import android.graphics.Bitmap
import android.widget.FrameLayout
import app.adapter3.StoryItemView

/**
 * A story item's image is loaded: on the main thread the image and its border go into the card,
 * [size] high and as wide as the bitmap's proportions give, and [url] is shown in the image.
 */
class StoryImageLoadedCallback(
    private val view: StoryItemView,
    private val size: Int,
    private val url: String
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val width = size * bitmap.width / bitmap.height
        view.post {
            val card = StoryItemView.cardViewOf(view)
            card.addView(StoryItemView.imageViewOf(view), FrameLayout.LayoutParams(width, size))
            card.addView(StoryItemView.imageBorderOf(view), FrameLayout.LayoutParams(width, size))
            StoryItemView.loadImage(view, url)
        }
    }
}
