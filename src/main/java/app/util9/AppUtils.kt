/*
 * Provides bitmap helpers for putting a logo on shared media, rounding corners and building a
 * share intent, plus pointer-gesture routines that run inside a Compose pointer-input scope. The
 * gesture path starts with awaitAllReady, which yields an event in which every change is a fresh
 * press. updateSelection turns that press into a single, double or triple click and drives a
 * text-selection drag through a ListenerHolder. collectAndStop turns a long press into
 * onStart/onDrag/onStop or onCancel calls. The click count and the last press live in the
 * ClicksCounter between calls, so the same instance must be passed for every press.
 */
package app.util9

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import gesture.ClicksCounter
import gesture.DragGestures
import filter.FilterUiBase
import androidx.concurrent.futures.AbstractResolvableFuture as DiffItemCallback
import futures.FutureListener
import futures.FutureWaiter
import listener.ListenerHolder
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as ReadySource
import androidx.compose.ui.input.pointer.PointerEvent as ReadyResult
import androidx.compose.ui.input.pointer.PointerEventPass
import java.io.Closeable as ResourceHandle
import app.address.SessionContinuation
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The companion holds the stateless helpers; the abstract members only declare hooks that take a
 * DiffItemCallback and FutureListener or FutureWaiter values.
 */
abstract class AppUtils {
    companion object {
        @JvmField
        val paddingNone = 0

        @JvmField
        val marginNone = 0

        @JvmField
        val offsetNone = 0

        @JvmField
        val radiusNone = 0

        @JvmField
        val elevationNone = 0

        @JvmField
        val strokeNone = 0

        /** [media] with [logo] near its bottom-right corner (see overlayBitmap); null without media. */
        fun mergeWithLogo(media: Bitmap?, logo: Bitmap?): Bitmap? = overlayBitmap(media, logo)

        /** [logo] scaled to 120 px wide, its aspect ratio kept, as it is put on a shared story. */
        fun scaleLogo(logo: Bitmap): Bitmap =
            Bitmap.createScaledBitmap(logo, 120, maxOf(1, logo.height * 120 / maxOf(1, logo.width)), true)

        /**
         * The intent sets no EXTRA_TEXT, so the caller must add the content before starting it.
         */
        fun createShareIntent(s2: String) : Intent{
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.setPackage(s2)
            return intent
        }

        /**
         * Draws a filled rounded rectangle with a fixed 25 px radius, then draws the source over
         * it with SRC_IN. Only pixels inside that shape survive, and the corners stay transparent.
         */
        fun roundCorners(bitmap: Bitmap): Bitmap {
            val pixels = 25
            val output =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            // This colour serves only as the mask shape for SRC_IN. The final pixels come from the
            // bitmap.
            val color = -0xbdbdbe
            val paint = Paint()
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            val rectF = RectF(rect)
            val roundPx = pixels.toFloat()
            paint.isAntiAlias = true
            val canvas = Canvas(output)
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = color
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, rect, rect, paint)
            return output
        }

        /**
         * Throws when value is null and returns normally otherwise.
         */
        fun checkProvidedNotNull(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * A null resource is a no-op. Only IOException is swallowed, so any other exception from
         * close still propagates.
         */
        fun closeQuietly(resource: ResourceHandle?) {
            if (resource != null) {
                try {
                    resource.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
        }
    }

    abstract fun areContentsEqual(
        diffItemCallback: DiffItemCallback<*>,
        expected: FutureListener?,
        update: FutureListener?
    ): Boolean

    abstract fun isSameItem(
        diffItemCallback: DiffItemCallback<*>,
        expected: Any?,
        update: Any?
    ): Boolean

    abstract fun isSameSelection(
        diffItemCallback: DiffItemCallback<*>,
        firstObject: FutureWaiter?,
        secondObject: FutureWaiter?
    ): Boolean

    abstract fun onChildAdded(parent: FutureWaiter?, child: FutureWaiter?)

    abstract fun onThreadAttached(waiter: FutureWaiter?, thread: Thread?)
}

/**
 * Copies top into a new bitmap of the same size and config, then draws bottom centred on the point
 * at 90% of the width and height. For a 1000x800 top and a 120x60 bottom, the offsets are
 * 900-60=840 and 720-30=690, so bottom covers x 840..960 and y 690..750. A null bottom yields a
 * plain copy of top. The !! throws when top has no config.
 */
fun overlayBitmap(top: Bitmap?, bottom: Bitmap?): Bitmap? {
    if (top == null) return null

    var width = top.width
    var height = top.height

    val topWidth = bottom?.width ?: 0
    val topHeight = bottom?.height ?: 0

    val z = 0.90f
    val offsetX =   (width* z) - (topWidth / 2)
    val offsetY =   (height*z)  - (topHeight / 2)

    val result =
        Bitmap.createBitmap(width, height, top.config!!)


    val canvas = Canvas(result)
    canvas.drawBitmap(top, Matrix(), null)


    bottom?.let {
        canvas.drawBitmap(it,
            offsetX, offsetY,
            null
        )
    }

    return result
}

// Waits until every item of an event is ready.
suspend fun ReadySource.awaitAllReady(): ReadyResult {
    // Reads events in the Main pass and drops any event in which some change is not a fresh press,
    // consumed or not. The first event where all changes went down is returned; an event with no
    // changes passes at once.
    var result = awaitPointerEvent(PointerEventPass.Main)
    while (!result.changes.all(PointerInputChange::changedToDownIgnoreConsumed)) {
        result = awaitPointerEvent(PointerEventPass.Main)
    }
    return result
}

/**
 * Counts consecutive clicks in downItem.c and picks the selection mode from that count. If the
 * target field is disabled, empty or has no layout, it returns before any state on mapObject
 * changes.
 */
suspend fun ReadySource.updateSelection(mapObject: ListenerHolder, downItem: ClicksCounter, readyItems: ReadyResult) {

    val targetMode = SessionContinuation.forSingleClick
    val currentItem = readyItems.changes.first()
    val lastDownTime = downItem.d
    // Example: a previous press at 1000 ms at (10,10), a new press at 1200 ms at (12,10), a 300 ms
    // timeout and an 8 px slop give 200 < 300 and 2 < 8, so the count goes up. A slower or farther
    // press resets it to 1.
    if (lastDownTime != null && (currentItem.uptimeMillis - lastDownTime.uptimeMillis) < downItem.b.doubleTapTimeoutMillis) {
        val distance = currentItem.position.let { newPoint ->
            val oldLoc = lastDownTime.position
            // Pointer type 2 uses a scaled touch slop
            val tolerance = if (lastDownTime.type == PointerType.Mouse) downItem.b.touchSlop * DragGestures.mouseSlopMultiplier else downItem.b.touchSlop
           val distance = (oldLoc - newPoint).getDistance()
            distance < tolerance
        }
        downItem.c = if (distance) downItem.c + 1 else 1
    } else {
        downItem.c = 1
    }

    // The current press is stored whatever the outcome, so the next call measures time and
    // distance from it.
    downItem.d = currentItem

    // A count of 1 selects forSingleClick, 2 selects forDoubleClick, and 3 or more stays on
    // forTripleClick.
    val targetOptions = when (downItem.c) {
        1 -> targetMode
        2 ->  SessionContinuation.forDoubleClick
        else ->  SessionContinuation.forTripleClick
    }
    val newTarget = currentItem.position
    // The apply block requests focus, records the drag start and sets selecting before
    // applySelection runs. The ?: return covers both a rejected target and a null selection
    // result.
    val markerOptions = mapObject.target.takeIf {
        it.isEnabled() && it.currentValue().text.isNotEmpty() && it.layoutState?.layoutResult() != null
    }?.apply {
        focusRequester?.let { it.requestFocus() }
        this.dragStartPosition = newTarget
        this.dragStartOffset = -1
        setSelecting(true)
    }?.let {
        mapObject.applySelection(it.currentValue(), it.dragStartPosition, true, targetOptions)
    } ?: return

    if (downItem.c >= 2) {
        mapObject.apply {
            this.isMultiClick = true
            this.selectionRange = markerOptions
        }
    }
    // Starts true for double and triple clicks, so their release is consumed even if the pointer
    // never moves.
    var dragConsumed = targetOptions != targetMode
    val shouldConsumeUp = drag(currentItem.id) { change ->
        if (mapObject.onDrag(change.position, targetOptions)) {
            change.consume()
            dragConsumed = true
        }
    }
    // drag returns true only when the pointer lifted normally. The up changes are consumed only
    // then, and only if something took part of the gesture.
    if (shouldConsumeUp && dragConsumed) {
        currentEvent.changes.forEach {
            if (it.changedToUp()) {
                it.consume()
            }
        }
    }
    mapObject.onDragDone()
}

/**
 * Reports nothing if the press ends before the long-press timeout or drifts beyond the slop from
 * where it went down. After onStart, each move goes to onDrag. The gesture ends with onStop on
 * release or onCancel otherwise.
 */
suspend fun ReadySource.collectAndStop(
    downItem: FilterUiBase,
    readyResult: ReadyResult
) {
    try {
        val currentItem = readyResult.changes.first()
        val pressedItem = awaitLongPressOrCancellation(currentItem.id) ?: return
        val newPoint = pressedItem.position
        val config = viewConfiguration
        // Pointer type 2 uses a scaled touch slop
        val tolerance = if (currentItem.type == PointerType.Mouse) config.touchSlop * DragGestures.mouseSlopMultiplier else config.touchSlop
        // Distance is measured from the original press to where the long press was recognised.
        if (!((currentItem.position - newPoint).getDistance() < tolerance)) {
            return
        }
        downItem.onStart(newPoint)
        val completed = drag(pressedItem.id) { change ->
            downItem.onDrag(change.position)
        }
        if (completed) {
            currentEvent.changes.forEach {
                if (it.changedToUp()) {
                    it.consume()
                }
            }
            downItem.onStop()
        } else {
            downItem.onCancel()
        }
    } catch (e: CancellationException) {
        downItem.onCancel()
        throw e
    }
}

/**
 * True when every change comes from a mouse; an event with no changes also gives true.
 */
fun allItemsConnected(readyItems: ReadyResult): Boolean =
    readyItems.changes.all { it.type == PointerType.Mouse }
