/*
 * Wraps many small two-argument functions in one function object and picks one by the integer
 * given at construction. Most variants compare two UI models in pairs: one compares a single
 * identifying field and the other compares whole objects with equals. The other variants fold
 * coroutine context elements into a text, into a merged context or into a count. The only state is
 * the variant, so each call depends only on its two arguments. Arguments of the wrong type make
 * the casts throw ClassCastException.
 */
package app.checkout.adapter3

import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderShipmentDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentStateTypeUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.DetailItemSOsUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionMessageUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductCollapseUiModel
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Two-argument callback shared by several item comparisons and context folds;
 * [variant] selects which one runs.
 */
class DiffComparator(private val variant: Int) : (Any?, Any?) -> Any? {

    /**
     * The result type depends on the variant: Boolean for comparisons, Unit for 7 and 8, String
     * for 19, CoroutineContext for 20 and Int for 25.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            // RETURN OPTION
            0 -> (first as ReturnOptionUiModel) == (second as ReturnOptionUiModel)
            // Variants 1 and 2 return the same result, because both use full equality.
            1 -> (first as ReturnOptionMessageUiModel) == (second as ReturnOptionMessageUiModel)
            2 -> (first as ReturnOptionMessageUiModel) == (second as ReturnOptionMessageUiModel)
            // Only the id is compared, so two addresses with the same id but other fields changed
            // match here but not under variant 4.
            3 -> (first as CustomerReturnStoreAddressUiModel).customerReturnStoreAddressId ==
                (second as CustomerReturnStoreAddressUiModel).customerReturnStoreAddressId
            4 -> (first as CustomerReturnStoreAddressUiModel) == (second as CustomerReturnStoreAddressUiModel)
            // Variants 5 and 6 return the same result.
            5 -> (first as DetailItemSOsUiModel) == (second as DetailItemSOsUiModel)
            6 -> (first as DetailItemSOsUiModel) == (second as DetailItemSOsUiModel)

            // focus change listeners that do nothing
            7 -> Unit
            8 -> Unit

            // ORDER DETAIL
            9 -> (first as ShipmentStateTypeUiModel).text == (second as ShipmentStateTypeUiModel).text
            // With equal text but a different other field, variant 9 gives true and variant 10
            // gives false.
            10 -> (first as ShipmentStateTypeUiModel) == (second as ShipmentStateTypeUiModel)
            11 -> (first as ShipmentUiModel).shipmentId == (second as ShipmentUiModel).shipmentId
            12 -> (first as ShipmentUiModel) == (second as ShipmentUiModel)
            13 -> (first as ShipmentItemUiModel).optionId == (second as ShipmentItemUiModel).optionId
            14 -> (first as ShipmentItemUiModel) == (second as ShipmentItemUiModel)
            // Variants 15 and 16 return the same result.
            15 -> (first as OrderShipmentDetailUiModel) == (second as OrderShipmentDetailUiModel)
            16 -> (first as OrderShipmentDetailUiModel) == (second as OrderShipmentDetailUiModel)

            // These ignore both arguments and cast nothing, so they never throw.
            17 -> false
            18 -> false

            // joins context elements into a comma separated text
            19 -> {
                // Example: folding elements A then B from an empty string gives "A", then "A, B".
                // The empty check keeps a separator from leading the text.
                val acc = first as String
                val element = second as CoroutineContext.Element
                if (acc.length == 0) element.toString() else "$acc, $element"
            }

            // adds an element to a context, keeping the interceptor outermost
            20 -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // This result is kept when the accumulator holds nothing besides an element with
                // the same key.
                var result: CoroutineContext = element
                // Removing the key first replaces an existing element with that key instead of
                // keeping both.
                val removed = acc.minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor]
                    result = if (interceptor == null) {
                        // With no interceptor present, the element simply goes after the rest.
                        removed + element
                    } else {
                        // The interceptor is taken out of the rest and added last on its own in
                        // both branches below, never inside left.
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            element + interceptor
                        } else {
                            // Example: acc holding a Job and an interceptor plus a new element E
                            // gives Job + E + interceptor.
                            left + element + interceptor
                        }
                    }
                }
                result
            }

            // checkout
            21 -> (first as AddressUiModel).customerAddressId == (second as AddressUiModel).customerAddressId
            // Variant 21 matches by customerAddressId only, while variant 22 needs every field
            // equal.
            22 -> (first as AddressUiModel) == (second as AddressUiModel)
            // Variant 23 matches by title only, while variant 24 compares the whole object.
            23 -> (first as ProductCollapseUiModel).title == (second as ProductCollapseUiModel).title
            24 -> (first as ProductCollapseUiModel) == (second as ProductCollapseUiModel)

            // counts context elements
            25 -> (first as Int) + 1

            // Null arguments compare without throwing. Two nulls are equal.
            26 -> first == second
            // Variants 26 and 27 cast nothing, so any two values of any types can be compared.
            27 -> first == second

            // Variant 28 and every unlisted variant, such as 30 or a negative number, compare the
            // arguments as Strings.
            28 -> (first as String) == (second as String)
            else -> (first as String) == (second as String)
        }
    }
}
