/*
 * Turns cart and autofill callbacks with four untyped arguments into typed work, picking the
 * branch by caseId. Case 0 handles a quantity change of an existing cart item and case 1 the
 * addition of a product. Both wrap the caller's two completion lambdas in success and failure
 * callbacks and hand them, with a products JSON payload, to the tracker's trackEvent. Any other
 * caseId reads the four arguments as rectangle edges and asks the platform autofill manager to
 * autofill the semantics node. The owner and payload types change with the branch, so each branch
 * casts them first.
 */
package app.peltedor.ui2

import analytics.CartAction
import autofill.AutofillRequester
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import jsonwriters.CartItemJsonWriter
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import app.peltedor.model.StoryLayerItem
import semantics.SemanticsNodeInfo
import android.view.autofill.AutofillManager

class ProductCartAction(private val caseId: Int, val owner: Any, val payload: Any) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (caseId) {
            0 -> {
                owner as PeltedorReelsGroupView
                // p2 may be any Number and is narrowed to Int, so a fractional quantity such as
                // 2.7 becomes 2.
                val quantity = (p2 as Number).toInt()

                val cartItem = p1 as STRCartItem?

                // A missing cart item counts as an update, a zero quantity as a removal
                val updateRemoveAction = when (cartItem?.quantity == 0) {
                    true -> CartAction.ProductRemoved
                    false -> CartAction.ProductUpdated
                }
                // p3 is wrapped as the success callback with caseId 1 and p4 as the failure
                // callback with caseId 0, and both wrappers carry the same action, item and
                // quantity.
                p3 as (ex: Exception?) -> Unit
                p4 as (ex: Exception?) -> Unit

                val patchCartItemSuccessEvent = CartEventCallback(
                    action = updateRemoveAction,
                    cartItem = cartItem,
                    onComplete = p3,
                    owner = owner,
                    quantity = quantity,
                    storyLayerItem = payload as StoryLayerItem,
                    caseId = 1,
                )
                val patchCartItemFailEvent = CartEventCallback(
                    action = updateRemoveAction,
                    cartItem = cartItem,
                    onComplete = p4,
                    owner = owner,
                    quantity = quantity,
                    storyLayerItem = payload as StoryLayerItem,
                    caseId = 0,
                )

                owner.peltedorTracker.trackEvent(
                    action = updateRemoveAction,
                    storyGroupItem = owner.peltedorGroupItem,
                    peltedorItem = owner.toPeltedorItem(),
                    storyLayerItem = payload as StoryLayerItem,
                    jsonObject = buildJsonObject {
                        putJsonArray("products", CartItemJsonWriter(9, cartItem, owner))
                    },
                    onSuccess = patchCartItemSuccessEvent,
                    onFail = patchCartItemFailEvent,
                    cart = owner.cart,
                    cartItem = cartItem,
                )
            }

            1 -> {
                owner as PeltedorReelsGroupView
                val product = p1 as STRProductItem
                val quantity = (p2 as Number).toInt()

                // A new cart item is built from the product and quantity with its other two fields
                // null, and the same instance goes to both wrappers and to the tracker.
                val cartItem = STRCartItem(product, quantity, null, null)
                p3 as (ex: Exception?) -> Unit
                p4 as (ex: Exception?) -> Unit

                val addCartItemSuccessEvent = CartAddAction(
                    owner = owner,
                    result = cartItem,
                    quantity = quantity,
                    storyLayerItem = payload as StoryLayerItem,
                    block = p3,
                    caseId = 1,
                )
                val addCartItemFailEvent = CartAddAction(
                    owner = owner,
                    result = cartItem,
                    quantity = quantity,
                    storyLayerItem = payload as StoryLayerItem,
                    block = p4,
                    caseId = 0,
                )

                owner.peltedorTracker.trackEvent(
                    action = CartAction.ProductAdded,
                    storyGroupItem = owner.peltedorGroupItem,
                    peltedorItem = owner.toPeltedorItem(),
                    storyLayerItem = payload as StoryLayerItem,
                    jsonObject = buildJsonObject {
                        // Unlike the update branch, this products array is built from the product
                        // and quantity instead of from an existing cart item.
                        putJsonArray("products", ProductJsonWriter(product, owner, quantity))
                    },
                    onSuccess = addCartItemSuccessEvent,
                    onFail = addCartItemFailEvent,
                    cart = owner.cart,
                    cartItem = cartItem
                )
            }

            else -> {
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()

                owner as AutofillRequester
                // The owner's rectangle is overwritten in place and reused, with its edges given
                // in left, top, right, bottom order.
                owner.rect.set(left, top, right, bottom)
                (owner.platformAutofill.manager as AutofillManager).requestAutofill(
                    owner.view,
                    (payload as SemanticsNodeInfo).id,
                    owner.rect
                )
            }
        }
    }
}
