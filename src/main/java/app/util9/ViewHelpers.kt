/*
 * Gathers helpers for story layers, argument checks, call execution, text direction and map
 * markers. Layer clicks go to a UserActionHandler, with the action value and product list filled
 * in from the layer when the caller gives none. executeCall wires a CallContext and CallFuture to
 * each other before running a CheckoutArgs and reports its failure through the future. The
 * abstract members declare text-field hooks for subclasses.
 */
package app.util9

import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import app.peltedor.model.ButtonLayer as ActionLayer
import app.peltedor.model.StoryLayerItem as LayerItem
import app.peltedor.model.StoryImageLayer
import app.peltedor.model.PeltedorProductCardLayer
import app.peltedor.model.SwipeActionLayer
import app.peltedor.model.PeltedorProductTagLayer as ProceedEvent
import app.peltedor.ui.UserActionHandler
import map.GeoPoint
import map.MapMarker
import app.dispatch4.ErrorCodes
import app.dispatch4.ApiException
import futures.CallContext
import futures.CallFuture
import futures.CallCallbacks
import futures.CheckoutArgs
import androidx.compose.ui.text.style.ResolvedTextDirection as ResultHolder
import androidx.compose.ui.text.TextLayoutResult as GetCardPointRequest

abstract class ViewHelpers {
    companion object {
        /**
         * Bit 2 of mask drops the given action and passes null. Masks 2 and 3 both discard it,
         * while 0 and 1 keep it.
         */
        fun invokeClickAction(handler: UserActionHandler, layerItem: LayerItem, action: String?, mask: Int) {
            handler.handleAction(layerItem, if ((mask and 2) != 0) null else action)
        }

        /** The layer's click with no action of its own (invokeClickAction's default form). */
        fun applyLayerItem(handler: UserActionHandler, layerItem: LayerItem) = invokeClickAction(handler, layerItem, null, 2)

        /**
         * A null actionValue falls back to the layer action's own value for the five listed types,
         * and to null for any other type. A null list falls back to the first non-empty product
         * list among the product layer's map values, or null when there is none.
         */
        fun dispatchUserAction(handler: UserActionHandler, layerItem: LayerItem, actionValue: String?, list: List<Any>?) {
            handler.onUserActionClicked.invoke(
                layerItem,
                actionValue ?: when (val action = layerItem.action) {
                    is ActionLayer -> action.actionValue
                    is StoryImageLayer -> action.actionValue
                    is PeltedorProductCardLayer -> action.actionValue
                    is ProceedEvent -> action.actionValue
                    is SwipeActionLayer -> action.actionValue
                    else -> null
                },
                list ?: layerItem.productLayer
                    ?.let { response -> response.products.values.firstOrNull { items -> !items.isNullOrEmpty() } }
            )
        }

        /**
         * The bounds check runs first, so from=5, to=3, size=2 fails with
         * IndexOutOfBoundsException because 3 > 2, not with IllegalArgumentException. toIndex may
         * equal size, and from == to is allowed as an empty range.
         */
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    "fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * Follows the same order and rules as checkFromToIndex, with only the names in the
         * messages changed.
         */
        fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException(
                    "startIndex: $startIndex, endIndex: $endIndex, size: $size"
                )
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
            }
        }

        /**
         * Both checks use code 10100 and differ only in the message suffix.
         */
        fun checkNotNullObject(param: Any?) {
            if( param == null) throw ApiException(10100, ErrorCodes.getErrorMsg(10100)+":for object")
        }

        /**
         * TextUtils.isEmpty rejects null and "", so a whitespace-only string passes.
         */
        fun checkNotEmptyString(s: String?) {
            if( TextUtils.isEmpty(s)) throw ApiException(10100, ErrorCodes.getErrorMsg(10100)+":for String")
        }

        /**
         * All four of these constants are 0.
         */
        @JvmField
        val sizeUnspecified = 0

        @JvmField
        val gravityNone = 0

        @JvmField
        val alignNone = 0

        @JvmField
        val spacingNone = 0

        /**
         * The resolver's exceptions never reach the caller. They are handed to
         * future.delegate.fail, and the future is returned either way.
         */
        fun executeCall(
            resolver: CheckoutArgs,
        ): CallFuture {
            val ctx = CallContext().apply {
                callbacks = CallCallbacks()
            }
            val future = CallFuture(ctx)
            // The link is set before execute, so the resolver can reach the future while it runs.
            ctx.future = future
            // The tag starts as the resolver's class and is replaced only by a non-null result.
            ctx.tag = resolver.javaClass
            try {
                val result = resolver.execute(ctx)
                if (result != null) {
                    ctx.tag = result
                }
            } catch (t: Exception) {
                future.delegate.fail(t)
            }
            return future
        }

        /**
         * Uses the bidi run direction when position shares a line with an adjacent offset, and the
         * paragraph direction otherwise or for empty text. In a one-line "ab", position 0 skips
         * the previous check, and line(1) == line(0) picks the run direction.
         */
        fun GetCardPointRequest.adjustOffsetForCluster(position: Int): ResultHolder {
            val layoutInput = this.layoutInput
            val offsetMapping = this.multiParagraph

            if (layoutInput.text.text.isNotEmpty()) {
                val transformedIndex = offsetMapping.getLineForOffset(position)

                val isAtBoundaryOrMiddleOfCluster = (position != 0 && transformedIndex == offsetMapping.getLineForOffset(position - 1)) ||
                        (position != layoutInput.text.text.length && transformedIndex == offsetMapping.getLineForOffset(position + 1))

                if (isAtBoundaryOrMiddleOfCluster) {
                    return getBidiRunDirection(position)
                }
            }
            return getParagraphDirection(position)
        }

        fun GeoPoint.toLatLng(): LatLng {
            return LatLng(latitude, longitude)
        }

        /**
         * The MapMarker is built from the marker's position, copied into a GeoPoint, and from its
         * tag.
         */
        fun Marker.toMapItem(): MapMarker {
            id
            snippet
            val point = position.let { GeoPoint(it.latitude, it.longitude) }
            rotation
            return MapMarker(
                point,
                tag
            ).apply {
                isDragging = isDragging
            }
        }
    }

    /**
     * The remaining members declare filter, enabled-state, caps and transformation-method hooks
     * that subclasses implement.
     */
    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isEnabled(): Boolean

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun updateTransformationMethod()

    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?
}
