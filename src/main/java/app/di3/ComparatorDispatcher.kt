/*
 * Picks one of several two-argument operations by the integer type fixed at construction and runs
 * it on each invoke call. Most branches compare two objects of the same UI model. Many models have
 * two neighbouring branches, one comparing a single key field and one comparing whole objects with
 * ==. Branch 3 instead computes an integer offset from a size and a layout direction, branch 16
 * reads a bottom sheet's range, and the last three branches resolve dependencies from a Koin Scope
 * and build new objects.
 */
package app.di3

import app.giftcard.model.GiftCardListItemUiModel
import app.giftcard.model.GiftCardPriceUiModel
import app.giftcard.model.GiftCardTemplateUiModel
import app.giftcard.model.GiftCardTransactionUiModel
import app.immutable.CollectionUtils
import app.payment.card.LogUtil
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryInfoUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryTypeUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel
import com.lcw.feature.checkout.domain.model.discounts.CouponUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderContractsItemUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.YearSelectionUiModel
import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesReturnUiModel
import com.obremex.obremex_sdk.data.remote.ObremexSdkApi
import lazy.list.adapter.EditCollectionBottomSheet
import app.core.NetworkClient
import app.core.PaymentService
import androidx.compose.ui.unit.LayoutDirection
import org.koin.core.scope.Scope

/**
 * The type never changes after construction, so one instance always runs the same branch; callers
 * must pass arguments of that branch's expected classes.
 */
class ComparatorDispatcher(private val type: Int) : (Any, Any) -> Any? {
    override fun invoke(
        first: Any,
        second: Any
    ): Any? {
        // Every cast is an unchecked as, so arguments of the wrong class throw ClassCastException
        // rather than yielding false; both parameters are non-null Any.
        return when (type) {
            // Plain equals on whatever objects are passed, with no cast.
            0 -> first == second
            1 -> (first as PropertiesReturnUiModel).title == (second as PropertiesReturnUiModel).title
            2 -> first == second
            3 -> {
                // The direction factor d is -1 unless Ltr, so the bracket (d times -1, plus 1) is
                // 0 for Ltr and 2 otherwise. For first = 101 the Ltr result is 0, and the Rtl
                // result is 2 times 50.5, which rounds to 101.
                val offset = Math.round(
                    (((
                            (if (second as LayoutDirection != LayoutDirection.Ltr) -1.0f else 1.0f)
                        ) * (1.0f * (-1))
                            ) + 1.0f) * (first as Int / 2.0f)
                )
                offset as Any?
            }

            4 -> {
                // Branches 4 and 5 do the same thing: a whole-object == on DeliveryInfoUiModel,
                // which relies on its equals.
                val deliveryType = first as DeliveryInfoUiModel
                val deliveryType2 = second as DeliveryInfoUiModel
                deliveryType == deliveryType2
            }

            5 -> {
                val deliveryType = first as DeliveryInfoUiModel
                val deliveryType2 = second as DeliveryInfoUiModel
                deliveryType == deliveryType2
            }

            // Only deliveryName is compared, so two delivery types with equal names match even
            // when their other fields differ.
            6 -> {
                (first as DeliveryTypeUiModel).deliveryName == (second as DeliveryTypeUiModel).deliveryName
            }

            7 -> {
                val deliveryType = first as DeliveryTypeUiModel
                val deliveryType2 = second as DeliveryTypeUiModel
                deliveryType == deliveryType2
            }

            // Coupons match on couponCode alone; branch 9 compares the whole objects.
            8 -> (first as CouponUiModel).couponCode == (second as CouponUiModel).couponCode
            9 -> {
                (first as CouponUiModel) == (second as CouponUiModel)
            }

            10 -> {
                val orderContractsItem = first as OrderContractsItemUiModel
                val orderContractsItem2 = second as OrderContractsItemUiModel
                // OrderContractsItemUiModel entries match on title only; branch 11 compares every
                // field through ==.
                orderContractsItem.title == orderContractsItem2.title
            }

            11 -> {
                val orderContractsItem = first as OrderContractsItemUiModel
                val orderContractsItem2 = second as OrderContractsItemUiModel
                orderContractsItem == orderContractsItem2
            }

            12 -> {
                (first as YearSelectionUiModel).year == (second as YearSelectionUiModel).year
            }

            13 -> {
                (first as YearSelectionUiModel) == (second as YearSelectionUiModel)
            }

            14 -> {
                val oldItem = first as ProductEvaluationImageUiModel
                val newItem = second as ProductEvaluationImageUiModel
                // The class check comes first, so an ImageOnly against a Placeholder gives false
                // before any id is read.
                if (oldItem.javaClass == newItem.javaClass) {
                    // Same kind of item: compare ids where present, placeholders always match
                    if (oldItem is ProductEvaluationImageUiModel.ImageOnly && newItem is ProductEvaluationImageUiModel.ImageOnly) {
                        oldItem.imageId == newItem.imageId
                    } else if (oldItem is ProductEvaluationImageUiModel.ImageWithAddButton && newItem is ProductEvaluationImageUiModel.ImageWithAddButton) {
                        oldItem.imageId == newItem.imageId
                    } else {
                        // Any two Placeholder items match regardless of their contents. A pair of
                        // the same class that is none of the three listed subtypes gives false.
                        oldItem is ProductEvaluationImageUiModel.Placeholder && newItem is ProductEvaluationImageUiModel.Placeholder
                    }
                } else {
                    false
                }
            }
            15 -> {
                (first as ProductEvaluationImageUiModel) == (second as ProductEvaluationImageUiModel)
            }

            16 -> {

                // first is never read. The sheet's range.start and range.endInclusive go into a
                // two-element array that is spread into allEqual's varargs, and its result is
                // returned as is.
                CollectionUtils.allEqual(
                    *arrayOfNulls<Int>(2).also {
                        it[0] = (second as EditCollectionBottomSheet).range.start
                        it[1] = (second as EditCollectionBottomSheet).range.endInclusive
                    }
                ) as Any?
            }

            17 -> {
                val deliveryOption = first as DeliveryOptionUiModel
                val deliveryOption2 = second as DeliveryOptionUiModel
                (
                        deliveryOption.deliveryMethodId == deliveryOption2.deliveryMethodId
                        ) as Any?
            }

            18 -> {
                (first as DeliveryOptionUiModel) == (second as DeliveryOptionUiModel)
            }

            19 -> {
                val oldItem = first as GiftCardListItemUiModel
                val newItem = second as GiftCardListItemUiModel
                (oldItem == newItem) as Any?
            }

            20 -> {
                val oldItem = first as GiftCardListItemUiModel
                val newItem = second as GiftCardListItemUiModel
                (oldItem == newItem) as Any?
            }

            21 -> {
                val oldItem = first as GiftCardPriceUiModel
                val oldItem2 = second as GiftCardPriceUiModel
                (oldItem == oldItem2) as Any?
            }

            22 -> {
                val oldItem = first as GiftCardPriceUiModel
                val oldItem2 = second as GiftCardPriceUiModel
                (oldItem == oldItem2) as Any?
            }

            23 -> {
                val oldItem = first as GiftCardTemplateUiModel
                val newItem = second as GiftCardTemplateUiModel
                (oldItem == newItem) as Any?
            }

            24 -> {
                val oldItem = first as GiftCardTemplateUiModel
                val newItem = second as GiftCardTemplateUiModel
                (oldItem == newItem) as Any?
            }

            25 -> {
                val oldItem = first as GiftCardTransactionUiModel
                val oldItem2 = second as GiftCardTransactionUiModel
                (oldItem == oldItem2) as Any?
            }

            26 -> {
                val oldItem = first as GiftCardTransactionUiModel
                val oldItem2 = second as GiftCardTransactionUiModel
                (oldItem == oldItem2) as Any?
            }

            27 -> {
                // Only first is read; its resolved ObremexSdkApi goes into a new PaymentService on
                // every call.
                PaymentService((first as Scope).get<ObremexSdkApi>(ObremexSdkApi::class, null, null))
            }

            28 -> {
                // This uses the same ObremexSdkApi lookup as branch 27 but wraps the result in a
                // new NetworkClient on each call.
                NetworkClient((first as Scope).get<ObremexSdkApi>(ObremexSdkApi::class, null, null))
            }

            else -> {
                (first as Scope).get<NetworkClient>(NetworkClient::class, null, null)
                // Any type outside 0 to 28 lands here. The NetworkClient lookup in first's Scope
                // runs before the new LogUtil is built, so the lookup must resolve for this branch
                // to return.
                LogUtil()
            }
        }
    }
}
