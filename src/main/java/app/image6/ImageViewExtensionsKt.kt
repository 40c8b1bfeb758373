@file:JvmName("ImageViewExtensionsKt")

package app.image6

import android.content.Context
import android.widget.ImageView
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the bitmap target reports back, and either target state resumes with Unit. A null
 * or empty url returns from the block without resuming, so the caller stays suspended until it is
 * cancelled.
 */
suspend fun loadImageSuspend(
    url: String?,
    context: Context,
    shouldCache: Boolean,
    isResultTargetActive: Boolean = true
): Unit = suspendCancellableCoroutine { continuation ->
    if (url.isNullOrEmpty()) return@suspendCancellableCoroutine

    // A continuation resumes at most once. A second resume from either lambda throws
    // IllegalStateException.
    val onResultTargetActive = { continuation.resume(Unit) }

    val onResultTargetInactive = { continuation.resume(Unit) }

    Glide.with(context)
        .asBitmap()
        .load(url)
        .diskCacheStrategy(if (shouldCache) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
        .let { glideRequestBuilder ->
            if (isResultTargetActive) glideRequestBuilder.dontTransform() else glideRequestBuilder
        }
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onResultTargetActive()

            override fun onLoadCleared(placeholder: Drawable?) = onResultTargetInactive()

            override fun onLoadFailed(errorDrawable: Drawable?) = onResultTargetInactive()
        })

    // Cancelling the coroutine does not clear the Glide request.
    continuation.invokeOnCancellation { }
}

fun ImageView.loadImage(
    url: String?,
    placeHolder: Int? = null,
    imageDescription: String? = null
) {
    // A null description keeps whatever contentDescription the view already has. A null
    // placeHolder shows none while the image loads.
    if (imageDescription != null) contentDescription = imageDescription

    Glide.with(context)
        .load(url)
        .placeholder(placeHolder ?: 0)
        .into(this)
}

/**
 * Like loadImage, with the image cropped to a circle.
 */
fun ImageView.loadCircleImage(
    url: String?
) {
    Glide.with(context)
        .load(url)
        .transform(CircleCrop())
        .into(this)
}

/**
 * Crops first, then rounds with radius 400. No override is applied here.
 */
fun ImageView.loadRoundedImage(imageUrl: String?) {
    Glide.with(context)
        .load(imageUrl)
        .transform(CenterCrop(), RoundedCorners(400))
        .into(this)
}
