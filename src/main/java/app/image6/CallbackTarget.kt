package app.image6

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A bitmap target that runs [onReady] when the bitmap is ready and [onCleared] when it is cleared. */
class CallbackTarget(
    private val onReady: () -> Unit,
    private val onCleared: () -> Unit
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onReady()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        onCleared()
    }
}
