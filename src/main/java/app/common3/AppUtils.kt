/*
 * A set of independent helpers plus one piece of shared state, the lazily fetched shared session
 * repository. The helpers cover theme attribute lookup, writes into the current frame of an
 * ObjectStack, alpha scaling of packed colours, single-element coroutine context arithmetic,
 * Volley queue setup, choosing an image request or painter for a drawable result, and conversion
 * between map types. Within this object, only refreshSharedSession reads or writes
 * sharedSessionRepository.
 */
package app.common3

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.firebase.FirebaseApp as ComponentRegistry
import app.image.BitmapSource
import app.image.ConfigHelper
import app.image.DrawableResult
import app.image.DrawableSource
import app.imagerequest.BitmapImageRequest
import app.imagerequest.ImageRequest
import app.painter.GenericImageSource
import app.session2.SessionRepositoryProvider
import app.session2.SessionRepositoryService
import app.session2.SharedSessionRepository
import app.slots.ObjectStack
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import compose.drawable.DrawablePainter
import compose.graphics.BitmapImageData
import androidx.compose.ui.graphics.Color
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import map.GeoPoint
import map.MapMarker

object AppUtils {
    const val flagA = 0
    const val flagB = 0
    lateinit var sharedSessionRepository: SharedSessionRepository

    var textD = ""
    var textE = ""
    var textF = ""
    var textG = ""
    var textH = ""
    var textI = ""
    var textJ = ""
    var textK = ""

    /**
     * Resolves attr against the platform Animation_Activity style and returns -1 when that style
     * has no value for it. The TypedArray is recycled before returning because those arrays are
     * pooled.
     */
    fun getThemeResourceId(attr: Int, context: Context): Int {
        val typedArray = context.obtainStyledAttributes(
            android.R.style.Animation_Activity,
            intArrayOf(attr)
        )
        val resId = typedArray.getResourceId(0, -1)
        typedArray.recycle()
        return resId
    }

    /**
     * Writes into the top frame of stack. For example, top 10 with a 4-slot frame gives base 6, so
     * index1 = 1 lands in slots[7].
     */
    fun setTwoSlots(
        stack: ObjectStack,
        index1: Int,
        value1: Any?,
        index2: Int,
        value2: Any?
    ) {
        // Slot indices are relative to the start of the current frame.
        val base = stack.top - stack.frames[stack.frameCount - 1].slotCount
        val slots = stack.slots
        slots[base + index1] = value1
        slots[base + index2] = value2
    }

    /**
     * Single-slot form of setTwoSlots, using the same frame-relative base.
     */
    fun setSlot(stack: ObjectStack, index: Int, value: Any?) {
        val base = stack.top - stack.frames[stack.frameCount - 1].slotCount
        stack.slots[base + index] = value
    }

    fun scaleColorAlpha(color: Long, alpha: Float): Long {
        // NaN or a factor of 1 or more returns the colour unchanged. For example, factor 0.5 on an
        // alpha of 0.8 gives 0.4.
        if (alpha.isNaN() || alpha >= 1.0f) {
            return color
        }
        // The Long is read as Compose's packed colour bits, so copy keeps the colour space encoded
        // in them.
        val packed = Color(color.toULong())
        return packed.copy(alpha = packed.alpha * alpha).value.toLong()
    }

    fun toLatLng(point: GeoPoint): LatLng {
        return LatLng(point.latitude, point.longitude)
    }

    /**
     * Mirrors CoroutineContext.minusKey for a context made of this single element.
     */
    @JvmStatic
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
        if (element.key == key) {
            return EmptyCoroutineContext
        }
        return element
    }

    @JvmStatic
    fun getElementForKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
        if (element.key == key) {
            return element
        }
        return null
    }

    @JvmStatic
    fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
        if (context === EmptyCoroutineContext) {
            return element
        }
        return context.fold<CoroutineContext>(element) { acc, item -> acc + item }
    }

    /**
     * Volley's started queue: a disk cache in the app's cache folder ("volley") and a network on
     * HttpURLConnection, with its cache dispatcher and its pool of network dispatchers running.
     */
    fun createRequestQueue(context: Context): RequestQueue = Volley.newRequestQueue(context)

    /**
     * Chooses by runtime type: a bitmap result becomes a sized bitmap request, a drawable result
     * becomes a painter over a tinted drawable, and anything else is wrapped generically.
     */
    fun buildImageRequest(
        drawableResult: DrawableResult,
        context: Context,
        sizeHint: Int
    ): ImageRequest {
        if (drawableResult is BitmapSource) {
            val bitmap = drawableResult.bitmap
            val imageData = BitmapImageData(bitmap)
            // Width in the high 32 bits, height in the low 32 bits.
            val size = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
            // A 100×50 bitmap gives size 429496729650, that is, 100 shl 32 plus 50.
            val request = BitmapImageRequest(imageData, size)
            request.sizeHint = sizeHint
            return request
        }
        if (drawableResult is DrawableSource) {
            // mutate() gives the tinted drawable its own state, so the tint is not shared with
            // other drawables from the same resource.
            return DrawablePainter(
                ConfigHelper.applyTint(
                    drawableResult,
                    context.resources
                ).mutate()
            )
        }
        return GenericImageSource(drawableResult)
    }

    /**
     * The first successful call fetches the repository from FirebaseApp's component registry and
     * caches it in the lateinit field. Every exception is swallowed, including an uninitialized
     * FirebaseApp or a failed cast; if the lookup fails, the field stays unset and the next call
     * tries again.
     */
    fun refreshSharedSession() {
        try {
            if (!::sharedSessionRepository.isInitialized) {
                val sessionRepositoryProvider =
                    ComponentRegistry.getInstance().get(SessionRepositoryService::class.java)
                sharedSessionRepository =
                    (sessionRepositoryProvider as SessionRepositoryProvider).sharedSessionRepositoryProvider.get() as SharedSessionRepository
            }
            // refresh runs only when the repository reports needsRefresh.
            if (sharedSessionRepository.needsRefresh) {
                sharedSessionRepository.refresh()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the MapMarker from the marker's position and tag alone.
     */
    fun toMarkerModel(marker: Marker): MapMarker {
        marker.id
        marker.snippet
        val position = marker.position
        val point = GeoPoint(position.latitude, position.longitude)
        marker.rotation
        val tag = marker.tag
        return MapMarker(point, tag)
    }
}
