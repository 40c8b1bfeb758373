/*
 * Dispatches on the integer T to one of thirty branches, each taking two untyped values. Most
 * branches compare two models of one type, by a single field, by hash code, by identity or by full
 * equality. T 15 and 25 turn a state holder or a scroller position into saveable data, and T 16
 * hands back its second value. Many model types sit under two adjacent codes: in some pairs the
 * first compares one field or a hash and the second compares whole values, while in others both
 * compare whole values. Each branch casts its inputs, so a value of the wrong type makes the cast
 * throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.diff

import androidx.compose.runtime.q2_2
import androidx.compose.foundation.gestures.Orientation as CloseEvent
import app.savedcards.CardsAdapterUIModel
import app.saveable.AnimationScope
import app.saveable.SavedStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry as StateRegistry
import text.ScrollerPosition as QuickLookViewModel
import app.home.ui.ItemType
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ProductsPelsaBexUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.CreditCardInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderPaymentMethodUiModel
import com.lcw.feature.precheckout.domain.model.country.LanguageItem
import com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel

class DiffCallback(
    val T: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Any T outside 0 to 28 falls to the else branch, which compares PaymentMethodUiModel values.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (T) {
            0 -> first as CombineOutFitsUiModel == second as CombineOutFitsUiModel
            // Only hash codes are compared, so two different addresses with equal hashes count as
            // the same.
            1 -> (first as AddressUiModel).hashCode() == (second as AddressUiModel).hashCode()
            // The nullable casts let null through, and two nulls compare equal.
            2 -> (first as AddressUiModel?) == (second as AddressUiModel?)
            3 -> (first as ProductsPelsaBexUiModel).optionId == (second as ProductsPelsaBexUiModel).optionId
            4 -> (first as ProductsPelsaBexUiModel?) == (second as ProductsPelsaBexUiModel?)
            5 -> (first as ThankYouNoteUiModel).hashCode() == (second as ThankYouNoteUiModel).hashCode()
            6 -> (first as ThankYouNoteUiModel?) == (second as ThankYouNoteUiModel?)
            7 -> first as CreditCardPaymentOptionUiModel == second as CreditCardPaymentOptionUiModel
            8 -> first as CreditCardPaymentOptionUiModel == second as CreditCardPaymentOptionUiModel
            9 -> first as CardsAdapterUIModel == second as CardsAdapterUIModel
            10 -> first as CardsAdapterUIModel == second as CardsAdapterUIModel
            11 -> (first as AddressRuleUiModel).type == (second as AddressRuleUiModel).type
            12 -> first as AddressRuleUiModel == second as AddressRuleUiModel
            13 -> (first as EvaluationUiModel).reviewId == (second as EvaluationUiModel).reviewId
            14 -> first as EvaluationUiModel == second as EvaluationUiModel
            15 -> saveAll(
                first as AnimationScope?,
                second as SavedStateHolder
            )

            // Only checks that first is an AnimationScope or null, then returns second unchanged.
            16 -> {
                first as AnimationScope?
                second
            }

            17 -> (first as CreditCardInfoUiModel).creditCardTypeName ==
                    (second as CreditCardInfoUiModel).creditCardTypeName

            18 -> first as CreditCardInfoUiModel == second as CreditCardInfoUiModel
            19 -> (first as OrderPaymentMethodUiModel).paymentMethodTitle ==
                    (second as OrderPaymentMethodUiModel).paymentMethodTitle
            20 -> first as OrderPaymentMethodUiModel == second as OrderPaymentMethodUiModel
            // After the first casts, first and second are smart-cast, so the later fields are read
            // without casts. The && stops at the first field that differs, checking country id
            // first.
            21 -> (first as LanguageItem).countryId == (second as LanguageItem).countryId &&
                    first.regionId == second.regionId &&
                    first.countryName == second.countryName
            22 -> first as LanguageItem == second as LanguageItem
            23 -> first as StoreStocksUiModel == second as StoreStocksUiModel
            24 -> first as StoreStocksUiModel == second as StoreStocksUiModel
            25 -> saveScrollerPosition(
                first as AnimationScope?,
                second as QuickLookViewModel
            )

            // Compares by name alone.
            26 -> (first as ItemType).name == (second as ItemType).name
            // === compares references, so two distinct ItemType objects never match here, even
            // with equal contents.
            27 -> (first as ItemType?) === (second as ItemType?)
            28 -> (first as PaymentMethodUiModel).paymentMethodCollectorId == (second as PaymentMethodUiModel).paymentMethodCollectorId
            else -> first as PaymentMethodUiModel == second as PaymentMethodUiModel
        }
    }

    // Walks the registry map group by group (8 control bytes per metadata word) and stores
    // each registry's saved state, removing entries whose saved state is empty.
    private fun saveAll(scope: AnimationScope?, holder: SavedStateHolder): Any? {
        // Results are written into the holder's own savedStates map, which is also the map
        // returned.
        val savedStates = holder.savedStates
        val registries = holder.registries
        val keys = registries.keys
        val metadata = registries.metadata
        val values = registries.values
        // The last group index is two less than the metadata size. With fewer than two metadata
        // words it is negative and the walk is skipped; for example, size 1 gives -1.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0

            while (true) {
                var word = metadata[group]
                // A group is read only when this mask test differs from the constant; otherwise
                // all its slots are passed over.
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    // Gives eight slots for each group before the last and seven for the last one.
                    // For group 3 with lastGroup 5: (-2).inv() = 1, and ushr 31 gives 0, so 8. For
                    // group 5: (0).inv() = -1, and ushr 31 gives 1, so 7.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)

                    for (slot in 0 until slotCount) {
                        // The low byte of the shifted word is this slot's control byte, and only
                        // values below 128 are taken as entries.
                        if ((word and 255L) < 128L) {
                            // There are eight slots per group, so group 2, slot 5 maps to index
                            // 21.
                            val index = (group shl 3) + slot
                            val key = keys[index]
                            val state = (values[index] as StateRegistry).performSave()
                            // An empty saved state removes any earlier entry for that key instead
                            // of storing it.
                            if (state.isEmpty()) {
                                savedStates.remove(key)
                            } else {
                                savedStates.put(key, state)
                            }
                        }

                        // Shifts the next slot's control byte into the low byte.
                        word = word shr 8
                    }

                    // Only the last group reads fewer than eight slots, so this ends the walk
                    // after that group.
                    if (slotCount != 8) {
                        break
                    }
                }

                // Also ends the walk when the last group was passed over by the mask test.
                if (group == lastGroup) {
                    break
                }

                ++group
            }
        }

        // An empty map is returned as null.
        return if (savedStates.isEmpty()) null else savedStates
    }

    /**
     * Yields a two-element list: the position's current value, then whether the direction, read
     * through the q2_2 cast, equals Vertical. A direction of another type makes the cast throw.
     */
    private fun saveScrollerPosition(scope: AnimationScope?, position: QuickLookViewModel): Any? {
        return listOf(
            position.currentValue(),
            (position.directionState as q2_2).value as CloseEvent == CloseEvent.Vertical
        )
    }
}
