@file:JvmName("ImageViewExtensionsKt")

package app.image6

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the bitmap target reports back, and either target state resumes with Unit. A null
 * or empty url resumes with Unit at once, without starting a load.
 */
suspend fun loadImageSuspend(
    url: String?,
    context: Context,
    shouldCache: Boolean,
    isResultTargetActive: Boolean = true
): Unit = suspendCancellableCoroutine { continuation ->
    if (url.isNullOrEmpty()) return@suspendCancellableCoroutine continuation.resume(Unit)

    // A continuation resumes at most once. A second resume from either lambda throws
    // IllegalStateException.
    val onResultTargetActive = { continuation.resume(Unit) }

    val onResultTargetInactive = { continuation.resume(Unit) }

    Glide.with(context)
        .asBitmap()
        .load(
            if (url.isNotEmpty() && Uri.parse(url).authority != "com.android.contacts") {
                // Contacts-provider URIs load as the plain string. Every other url is wrapped in
                // a GlideUrl.
                GlideUrl(url)
            } else url
        )
        .diskCacheStrategy(if (shouldCache) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
        .let { glideRequestBuilder ->
            if (isResultTargetActive) glideRequestBuilder.dontTransform() else glideRequestBuilder
        }
        .into(
            CallbackTarget(
                onResultTargetActive,
                onResultTargetInactive
            )
        )

    // Cancelling the coroutine does not clear the Glide request.
    continuation.invokeOnCancellation { }
}

fun ImageView.loadImage(
    url: String?,
    placeHolder: Int? = null,
    imageDescription: String? = null
) {
    // A null description keeps whatever contentDescription the view already has. A null
    // placeHolder passes 0, no placeholder.
    if (imageDescription != null) contentDescription = imageDescription

    Glide.with(context)
        .load(url)
        .placeholder(placeHolder ?: 0)
        .into(this)
}

/** [loadImage] in the form its Java-style callers use, the view first (the completed return's adapter). */
fun loadImage(view: ImageView, url: String?) = view.loadImage(url)

/**
 * This matches loadImage without a placeholder and adds the circle crop.
 */
fun ImageView.loadCircleImage(
    url: String?
) {
    Glide.with(context)
        .load(url)
        .placeholder(0)
        .apply(RequestOptions().transform(MultiTransformation(CircleCrop())))
        .into(this)
}

/**
 * Crops first, then rounds with radius 400. No override is applied here.
 */
fun ImageView.loadRoundedImage(imageUrl: String?) {
    Glide.with(context)
        .load(imageUrl)
        .apply(RequestOptions().transform(MultiTransformation(CircleCrop(), RoundedCorners(400))))
        .into(this)
}
