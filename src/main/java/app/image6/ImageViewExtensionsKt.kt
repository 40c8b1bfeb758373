package app.image6

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import bitmaptransform.CropTransform
import bitmaptransform.RoundedTransform
import com.bumptech.glide.Glide
import diskcache.DiskCacheStrategy
import app.glide.GlideRequestManager
import glidekey.ObjectKeyFactory
import glidemodel.ModelWithKey
import gliderequest.RequestOptions
import glidetransform.CombinedTransformation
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

    (Glide.with(context) as GlideRequestManager)
        .asBitmap()
        .load(
            if (url.isNotEmpty() && Uri.parse(url).authority != "com.android.contacts") {
                // Contacts-provider URIs load as the plain string. Every other url is wrapped in
                // ModelWithKey.
                ModelWithKey(url, ObjectKeyFactory(13))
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
    // placeHolder passes 0 to override.
    if (imageDescription != null) contentDescription = imageDescription

    (Glide.with(context) as GlideRequestManager)
        .loadString(url)
        .override(placeHolder ?: 0)
        .into(this)
}

/**
 * This matches loadImage with override 0 and adds the crop transformation.
 */
fun ImageView.loadCircleImage(
    url: String?
) {
    (Glide.with(context) as GlideRequestManager)
        .loadString(url)
        .override(0)
        .apply(RequestOptions().transform(CombinedTransformation(CropTransform()), true))
        .into(this)
}

/**
 * Crops first, then rounds with radius 400. No override is applied here.
 */
fun ImageView.loadRoundedImage(imageUrl: String?) {
    (Glide.with(context) as GlideRequestManager)
        .loadString(imageUrl)
        .apply(RequestOptions().transform(CombinedTransformation(CropTransform(), RoundedTransform(400)), true))
        .into(this)
}
