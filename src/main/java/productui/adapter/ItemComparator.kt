/*
 * One invokable class serves many two-argument roles, chosen by the constructor's kind and
 * dispatched in a single when. Many kinds come in pairs, where the first compares an id-like field
 * and the second compares whole objects; SupplierInfoAdapter passes kinds 0 and 1 to DiffCallback.
 * Kinds 4 to 6 are steps applied to a running value and one coroutine context element, and kind 17
 * returns a new CheckoutState. Hard casts throw ClassCastException when an argument has another
 * type.
 */
@file:Suppress("UNCHECKED_CAST")

package productui.adapter

import app.checkout6.CheckoutState
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentItemUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel
import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.lcw.feature.product.domain.model.product.SupplierDescriptionUiModel
import com.lcw.feature.product.domain.model.productDetail.model.BadgesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import rv0.l_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import xw0.x_2

/**
 * The result is Any?, so callers cast it: a Boolean for the comparing kinds, and the running value
 * for kinds 4 to 6 and 17.
 */
class ItemComparator(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (p1 as SupplierDescriptionUiModel).supplierName ==
            (p2 as SupplierDescriptionUiModel).supplierName
        1 -> (p1 as SupplierDescriptionUiModel) == (p2 as SupplierDescriptionUiModel)
        // Only two items of the same subtype can match. A mixed pair, or any other subtype, gives
        // false, and range options match on parentId alone.
        2 -> when {
            p1 is FilterExpandableUiModel.HeaderUiModel && p2 is FilterExpandableUiModel.HeaderUiModel -> p1.filterId == p2.filterId

            p1 is FilterExpandableUiModel.OptionUiModel && p2 is FilterExpandableUiModel.OptionUiModel -> p1.attributeValueId == p2.attributeValueId && p1.attributeValue == p2.attributeValue

            p1 is FilterExpandableUiModel.SortOptionUiModel && p2 is FilterExpandableUiModel.SortOptionUiModel -> p1.id == p2.id && p1.title == p2.title

            p1 is FilterExpandableUiModel.SortInformationUiModel && p2 is FilterExpandableUiModel.SortInformationUiModel -> p1.id == p2.id && p1.title == p2.title

            p1 is FilterExpandableUiModel.RangeOptionUiModel && p2 is FilterExpandableUiModel.RangeOptionUiModel -> p1.parentId == p2.parentId

            else -> false
        }

        // Relies on the equals of FilterExpandableUiModel.
        3 -> (p1 as FilterExpandableUiModel) == (p2 as FilterExpandableUiModel)
        4 -> {
            val p2 = p2 as CoroutineContext.Element
            // Only thread-context elements change the result. A null or non-Int p1 counts as 1, a 0
            // returns p2 itself, and any other count grows by one, so 3 becomes 4.
            if (p2 is ThreadContextElement<*>) {
                ((p1 as? Int) ?: 1).let {
                    if (it == 0) p2 else it + 1
                }
            } else p1
        }

        // Keeps the first thread-context element found. Later values are ignored once p1 is
        // non-null.
        5 -> (p1 as ThreadContextElement<*>?) ?: ((p2 as CoroutineContext.Element).let { if (it is ThreadContextElement<*>) it else null })
        6 -> {
            var p1 = p1 as x_2
            val p2 = p2 as CoroutineContext.Element
            // Other elements pass p1 through unchanged.
            if (p2 is ThreadContextElement<*>) {
                // The value updateThreadContext returns and the element are stored at position d
                // of b and c, and d then moves one slot on, so successive elements fill
                // consecutive positions.
                val restored = p2.updateThreadContext(p1.a)
                p1.b[p1.d] = restored
                p1.c[p1.d] = p2 as ThreadContextElement<Any?>
                p1.d++
                p1
            } else p1
        }

        7 -> (p1 as LocationEntityUiModel).addressEntityId == (p2 as LocationEntityUiModel).addressEntityId
        8 -> (p1 as LocationEntityUiModel?) == (p2 as LocationEntityUiModel?)
        // Kinds 9 and 10 both compare whole objects, and the nullable casts let two nulls compare
        // equal.
        9 -> (p1 as LiveSuperAppUiModel?) == (p2 as LiveSuperAppUiModel?)
        10 -> (p1 as LiveSuperAppUiModel?) == (p2 as LiveSuperAppUiModel?)
        // Kinds 11 to 14 repeat the productId and whole-object pair.
        11 -> (p1 as ProductBoxUiModel).productId == (p2 as ProductBoxUiModel).productId
        12 -> (p1 as ProductBoxUiModel) == p2 as ProductBoxUiModel
        13 -> (p1 as ProductBoxUiModel).productId == (p2 as ProductBoxUiModel).productId
        14 -> (p1 as ProductBoxUiModel) == (p2 as ProductBoxUiModel)
        15 -> (p1 as AddressUiModel).addressId == (p2 as AddressUiModel).addressId
        16 -> (p1 as AddressUiModel) == (p2 as AddressUiModel)
        // Selects the item at index p2 by copying its deliveryAddress with selectedAddressId set
        // to its own addressId and isSelected true. That item and the items before it go to
        // l_2.e0, and the old selectionId moves to previousSelectionId. For index 2, take gives
        // items 0 and 1, and items after index 2 are not passed on. An index outside the list
        // throws.
        17 -> {
            val currentState = p1 as CheckoutState
            val index = p2 as Int
            val items = currentState.checkoutList
            val remaining = items.take(index) as Collection<Any?>
            currentState.copy(
                checkoutList = l_2.e0(
                    items[index].copy(
                        deliveryAddress = items[index].deliveryAddress.copy(
                            selectedAddressId = items[index].deliveryAddress.addressId,
                            isSelected = true
                        )
                    ),
                    remaining
                ),
                previousSelectionId = currentState.selectionId
            )
        }
        18 -> (p1 as ShipmentItemUiModel).orderItemId == (p2 as ShipmentItemUiModel).orderItemId
        19 -> (p1 as ShipmentItemUiModel) == (p2 as ShipmentItemUiModel)
        20 -> (p1 as BaseQuestionOptionUiModel).optionId == (p2 as BaseQuestionOptionUiModel).optionId
        21 -> {
            val oldOption = p1 as BaseQuestionOptionUiModel
            val newOption = p2 as BaseQuestionOptionUiModel
            // Four fields must all match; any other field of the option is not compared.
            oldOption.optionId == newOption.optionId && oldOption.label == newOption.label &&
                oldOption.isSelected == newOption.isSelected && oldOption.isEnabled == newOption.isEnabled
        }
        22 -> (p1 as Boolean) == (p2 as Boolean)
        23 -> (p1 as Boolean) == (p2 as Boolean)
        24 -> (p1 as PelriRoQuestionUiModel).questionId == (p2 as PelriRoQuestionUiModel).questionId
        25 -> {
            val oldQuestion = p1 as PelriRoQuestionUiModel
            val newQuestion = p2 as PelriRoQuestionUiModel
            // questionId is left out here because kind 24 already compares it.
            oldQuestion.title == newQuestion.title && oldQuestion.options == newQuestion.options &&
                oldQuestion.description == newQuestion.description && oldQuestion.imageUrl == newQuestion.imageUrl &&
                oldQuestion.isMultiSelect == newQuestion.isMultiSelect
        }
        26 -> (p1 as String) == (p2 as String)
        27 -> (p1 as String) == (p2 as String)
        // Any kind other than 0 to 28, including a negative one, falls to else and compares whole
        // BadgesUiModel objects.
        28 -> (p1 as BadgesUiModel).imageUrl == (p2 as BadgesUiModel).imageUrl
        else -> (p1 as BadgesUiModel) == (p2 as BadgesUiModel)
    }
}
