package app.imageload

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide's listener of a bitmap load: the ready bitmap goes to [onReady] (a story item's image
 * for [kind] 2). A failed load is left to Glide.
 */
class BitmapLoadListener(
    private val onReady: (Bitmap) -> Unit,
    private val kind: Int
) : RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onReady(resource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean = false
}
