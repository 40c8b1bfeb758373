/*
 * Produces one of three values for owner, chosen by kind. Kind 0 gives holder's bounds for the
 * owner's coordinates, shifted by where localToRoot maps 0L. Kind 1 and any other kind ask
 * owner.cache to track a ReturnOptionAction under the dataBuilder or positioner key, and they
 * return what it stored in an ObjectRef. The positioner case wraps a kind-0 provider.
 */
package app.ui.menu

import app.checkout.adapter3.ReturnOptionAction
import app.obtelio.LayerItem
import contextmenu.ContextMenuData
import insets.ContentInsetCalculator
import kotlin.jvm.internal.Ref
import layout.NodeCoordinates
import ui.compose.MeasureScopeHolder

class ContentProvider(
    val owner: CardPointInfo,
    val holder: MeasureScopeHolder,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val coordinates = owner.coordinatesProvider.invoke() as NodeCoordinates
                return holder.boundsFor(coordinates).translate(coordinates.localToRoot(0L))
            }
            1 -> {
                val obj = owner
                val key = obj.dataBuilderKey
                val dispatcher = ContentInsetCalculator(holder, 22)
                val res = Ref.ObjectRef<Any?>()
                obj.cache.track("dataBuilder", key, ReturnOptionAction(17, res, dispatcher))
                // res is read right after track returns, so only a value stored during track
                // counts; a null element throws UninitializedPropertyAccessException.
                val result = res.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                return result as ContextMenuData
            }
            else -> {
                val obj = owner
                val key = obj.positionerKey
                val interceptor = ContentProvider(obj, holder, 0)
                val res = Ref.ObjectRef<Any?>()
                obj.cache.track("positioner", key, ReturnOptionAction(17, res, interceptor))
                val result = res.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                return result as LayerItem
            }
        }
    }
}
