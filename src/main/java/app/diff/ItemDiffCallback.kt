/*
 * Compares or combines two arguments according to a fixed variant and returns the result boxed as
 * Any. Most variants cast both arguments to one UI model type and return a Boolean, either from
 * one or more identifying fields or from equals. Variants 3 and 4 instead fold a coroutine context
 * element into a context and return that context. Callers must pass the types their variant
 * expects, or the cast throws. Both arguments may be null only in variants 5 and 6, and any
 * variant outside 0 to 28 reaches the else branch.
 */
package app.diff

import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.AttentionUiModel
import com.lcw.feature.checkout.domain.model.brirodex.WalletTransactionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRefundUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.RefundMethodUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRulesUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanItemListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanListUiModel
import com.lcw.feature.product.domain.model.product.QuickFilterUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import kotlin.coroutines.CoroutineContext

/**
 * Shared two-argument lambdas, most of them old/new item comparisons for list diffing.
 * [variant] selects the lambda that [invoke] runs.
 */
class ItemDiffCallback(val variant: Int) : (Any?, Any?) -> Any {

    /**
     * variant is a val set at construction, so a given instance runs the same branch on every
     * call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Every branch yields a Boolean except 3 and 4, which yield a CoroutineContext.
        return when (variant) {
            // Identity check for attention items, matched by title alone: two items with equal
            // titles but unequal equals() return true here and false in variant 1.
            0 -> {
                val oldItem = p1 as AttentionUiModel
                val newItem = p2 as AttentionUiModel
                oldItem.title == newItem.title
            }
            // Content check paired with variant 0, using the model's equals.
            1 -> {
                val oldItem = p1 as AttentionUiModel
                val newItem = p2 as AttentionUiModel
                oldItem == newItem
            }
            // Keeps the accumulated flag, ignoring the element.
            2 -> p1 as Boolean
            // Adds the element to the accumulated context.
            3 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Same operation as variant 3.
            4 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // The casts are to nullable types, so null against null gives true and null against a
            // non-null item gives false rather than throwing.
            5 -> (p1 as WalletTransactionUiModel?) == (p2 as WalletTransactionUiModel?)
            // Same comparison as variant 5.
            6 -> (p1 as WalletTransactionUiModel?) == (p2 as WalletTransactionUiModel?)
            // Identity check for order refunds, matched by orderRefundTitle only.
            7 -> {
                val oldItem = p1 as OrderRefundUiModel
                val newItem = p2 as OrderRefundUiModel
                oldItem.orderRefundTitle == newItem.orderRefundTitle
            }
            // Content check paired with variant 7, using equals.
            8 -> {
                val oldItem = p1 as OrderRefundUiModel
                val newItem = p2 as OrderRefundUiModel
                oldItem == newItem
            }
            // Identity check for refund methods, matched by methodName only.
            9 -> {
                val oldItem = p1 as RefundMethodUiModel
                val newItem = p2 as RefundMethodUiModel
                oldItem.methodName == newItem.methodName
            }
            // Content check paired with variant 9, using equals.
            10 -> {
                val oldItem = p1 as RefundMethodUiModel
                val newItem = p2 as RefundMethodUiModel
                oldItem == newItem
            }
            // Both ids must match, so the same product in another option is a different item:
            // productId 5 with optionId 1 against productId 5 with optionId 2 gives false.
            11 -> {
                val oldItem = p1 as ProductBoxUiModel
                val newItem = p2 as ProductBoxUiModel
                oldItem.productId == newItem.productId && oldItem.optionId == newItem.optionId
            }
            // Content check paired with variant 11, using equals.
            12 -> {
                val oldItem = p1 as ProductBoxUiModel
                val newItem = p2 as ProductBoxUiModel
                oldItem == newItem
            }
            // Identity check for quick filters, matched by pageId only.
            13 -> {
                val oldItem = p1 as QuickFilterUiModel
                val newItem = p2 as QuickFilterUiModel
                oldItem.pageId == newItem.pageId
            }
            // Content check paired with variant 13.
            14 -> {
                val oldItem = p1 as QuickFilterUiModel
                val newItem = p2 as QuickFilterUiModel
                // Only the selection is compared here, so a change to any other field is not reported
                // as a content change.
                oldItem.selected == newItem.selected
            }
            // Plain string equality. A null argument throws here because the cast is to non-null
            // String.
            15 -> (p1 as String) == (p2 as String)
            // Same comparison as variant 15.
            16 -> (p1 as String) == (p2 as String)
            // Identity check for bank accounts, matched by bankAccountId only.
            17 -> {
                val oldItem = p1 as BankAccountListUiModel
                val newItem = p2 as BankAccountListUiModel
                oldItem.bankAccountId == newItem.bankAccountId
            }
            // Adds isSelected to the id, so toggling selection on one account gives false here
            // while variant 17 still gives true.
            18 -> {
                val oldItem = p1 as BankAccountListUiModel
                val newItem = p2 as BankAccountListUiModel
                oldItem.bankAccountId == newItem.bankAccountId && oldItem.isSelected == newItem.isSelected
            }
            // Compares seven named fields rather than calling equals, so other properties of
            // GetPageRulesUiModel do not affect this result, unlike variant 20.
            19 -> {
                val oldItem = p1 as GetPageRulesUiModel
                val newItem = p2 as GetPageRulesUiModel
                oldItem.id == newItem.id && oldItem.title == newItem.title &&
                    oldItem.placeHolder == newItem.placeHolder && oldItem.description == newItem.description &&
                    oldItem.hintPattern == newItem.hintPattern && oldItem.prefix == newItem.prefix &&
                    oldItem.bankCode == newItem.bankCode
            }
            // Full equality, paired with variant 19.
            20 -> {
                val oldItem = p1 as GetPageRulesUiModel
                val newItem = p2 as GetPageRulesUiModel
                oldItem == newItem
            }
            // Variants 21 and 22 both use equals on refund plan lists.
            21 -> {
                val oldItem = p1 as RefundPlanListUiModel
                val newItem = p2 as RefundPlanListUiModel
                oldItem == newItem
            }
            22 -> {
                val oldItem = p1 as RefundPlanListUiModel
                val newItem = p2 as RefundPlanListUiModel
                oldItem == newItem
            }
            // Identity check for refund plan items, matched by refundPlanMethod only.
            23 -> {
                val oldItem = p1 as RefundPlanItemListUiModel
                val newItem = p2 as RefundPlanItemListUiModel
                oldItem.refundPlanMethod == newItem.refundPlanMethod
            }
            // Variants 24, 25 and 26 all use equals on refund plan items.
            24 -> {
                val oldItem = p1 as RefundPlanItemListUiModel
                val newItem = p2 as RefundPlanItemListUiModel
                oldItem == newItem
            }
            25 -> {
                val oldItem = p1 as RefundPlanItemListUiModel
                val newItem = p2 as RefundPlanItemListUiModel
                oldItem == newItem
            }
            26 -> {
                val oldItem = p1 as RefundPlanItemListUiModel
                val newItem = p2 as RefundPlanItemListUiModel
                oldItem == newItem
            }
            // Variants 27 and 28 both use equals on shipping companies.
            27 -> {
                val oldItem = p1 as ReturnShippingCompanyListUiModel
                val newItem = p2 as ReturnShippingCompanyListUiModel
                oldItem == newItem
            }
            28 -> {
                val oldItem = p1 as ReturnShippingCompanyListUiModel
                val newItem = p2 as ReturnShippingCompanyListUiModel
                oldItem == newItem
            }
            else -> {
                // Also reached by negative variants and by any above 28, which compare return
                // options by id.
                val oldItem = p1 as ReturnOptionUiModel
                val newItem = p2 as ReturnOptionUiModel
                oldItem.id == newItem.id
            }
        }
    }
}
