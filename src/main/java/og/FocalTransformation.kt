/*
 * A Glide bitmap transformation that scales an image to cover the output like a center crop,
 * multiplied by an optional zoom. It then shifts the image so its focal point moves toward the
 * output centre without exposing empty edges. The cache key and `equals` both come from the focal
 * values, so identical focal data reuses cached results. Drawing runs under a lock that is a
 * `ReentrantLock` only on listed device models.
 */
package og

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import locks.NoOpLock
import app.peltedor.model.FocalData
import java.security.MessageDigest
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Image focal point transformation.
 * Scales the image so that it covers the output and moves its focal point towards the center.
 */
internal class FocalTransformation(private val focalPoint: FocalData?) : BitmapTransformation() {
    private val paint: Paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    /**
     * A `ReentrantLock` is used when `Build.MODEL` is in `CHECKOUT_ANALYSER_DEVICES`, so drawing
     * into the canvas is serialised there; other models get a `NoOpLock`.
     */
    private val bitmapLock: Lock = if (CHECKOUT_ANALYSER_DEVICES.contains(
                Build.MODEL
            )
        ) ReentrantLock() else NoOpLock(1)

    /**
     * The key text holds the three focal values; a null `focalPoint` writes "null,null,null",
     * which stays distinct from any real values.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(CACHE_KEY_BYTES)
        messageDigest.update(
            "${focalPoint?.focalX},${focalPoint?.focalY},${focalPoint?.focalZ}".toByteArray(Key.CHARSET)
        )
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val scale: Float
        // Only the case where both sides are zero is caught here. For example, a 200x100 source
        // with a 100x100 output gives scaleX 0.5 and scaleY 1, so the scale is 1.
        if (toTransform.height == 0 && toTransform.width == 0) {
            scale = 1f
        } else {
            val scaleX = outWidth / toTransform.width.toFloat()
            val scaleY = outHeight / toTransform.height.toFloat()

            // Same scale as a center crop, so the image covers the whole output.
            scale = if (scaleX > scaleY) scaleX else scaleY
        }

        val zoomedScale = scale * (focalPoint?.focalZ ?: 1.0f)

        // Focal point position inside the scaled image
        val focalX = toTransform.width * (focalPoint?.focalX ?: 50.0f) / 100 * zoomedScale
        val focalY = toTransform.height * (focalPoint?.focalY ?: 50.0f) / 100 * zoomedScale

        val scaledWidth = toTransform.width * zoomedScale
        val scaledHeight = toTransform.height * zoomedScale

        // Move the focal point to the center while keeping the image edges outside the output
        val dx = maxOf(minOf(outWidth / 2f - focalX, 0f), outWidth - scaledWidth)
        val dy = maxOf(minOf(outHeight / 2f - focalY, 0f), outHeight - scaledHeight)

        val m = Matrix()
        m.setScale(zoomedScale, zoomedScale)
        m.postTranslate(dx, dy)

        // A null source config falls back to ARGB_8888 for the pooled bitmap.
        val configToUse = toTransform.config ?: Bitmap.Config.ARGB_8888
        val result = pool.get(outWidth, outHeight, configToUse)
        result.setHasAlpha(toTransform.hasAlpha())

        bitmapLock.lock()
        try {
            Canvas(result).apply {
                drawBitmap(toTransform, m, paint)
                // Detaches the result from the canvas before it is returned.
                setBitmap(null)
            }
        } finally {
            bitmapLock.unlock()
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other is FocalTransformation) {
            return other.focalPoint == focalPoint
        }

        return false
    }

    /**
     * The constant hash is the same for every instance, so all instances that `equals` treats as
     * equal share it.
     */
    override fun hashCode(): Int {
        return -1510458026
    }

    private companion object {
        private val CACHE_KEY_BYTES =
            "com.fentavio.peltedor.util.ui.FocalTransformation".toByteArray(Key.CHARSET)

        private val CHECKOUT_ANALYSER_DEVICES =
            hashSetOf(

                "XT1085",
                "XT1092",
                "XT1093",
                "XT1094",
                "XT1095",
                "XT1096",
                "XT1097",
                "XT1098",
                "XT1031",
                "XT1028",
                "XT937C",
                "XT1032",
                "XT1008",
                "XT1033",
                "XT1035",
                "XT1034",
                "XT939G",
                "XT1039",
                "XT1040",
                "XT1042",
                "XT1045",
                "XT1063",
                "XT1064",
                "XT1068",
                "XT1069",
                "XT1072",
                "XT1077",
                "XT1078",
                "XT1079",
            )
    }
}
