/*
 * Compares two list items in one of many ways, chosen by `kind`. Each kind casts both arguments to
 * a single model type, or to String, and returns either the equality of their `id` fields or full
 * `==` equality, boxed as Any. Kinds come in pairs over the same type, such as 9 and 10, which
 * CartGroupAdapter hands to DiffCallback in that order. A pair can give an id check and a
 * whole-object check, or the same full check twice. Every unlisted kind falls back to comparing
 * strings.
 */
package app.checkout.basket

import com.lcw.feature.checkout.domain.model.basket.GiftBoxUiModel
import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductsUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartSuggestionUiModel
import com.lcw.feature.checkout.domain.model.basket.SuggestionListOnTheBasketUiModel
import com.lcw.feature.checkout.domain.model.help.ContactInfoUiModel
import com.lcw.feature.checkout.domain.model.help.ContactInformationSocialMediaUiModel
import com.lcw.feature.checkout.domain.model.notification.NotificationUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.InfoMessageUiModel
import com.lcw.feature.checkout.presentation.model.contactform.ContactFormFileUiModel
import com.lcw.feature.product.domain.model.nostock.StockDetailsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.OptionCareInstructionsUiModel

class BasketDiffCallback(val kind: Int) : Function2<Any?, Any?, Any> {
    /**
     * A wrong argument type throws ClassCastException. A null argument makes every non-nullable
     * cast throw, so only kinds 17 and 18 accept nulls.
     */
    override fun invoke(oldItem: Any?, newItem: Any?): Any {
        return when (kind) {
            0 -> (oldItem as ShoppingCartItemUiModel) == (newItem as ShoppingCartItemUiModel)
            // Kinds 1 and 2 do the same full comparison, as do 3/4, 11/12, 15/16, 19/20 and 21/22,
            // so both checks of such a pair depend on the model's equals.
            1 -> (oldItem as StockDetailsUiModel) == (newItem as StockDetailsUiModel)
            2 -> (oldItem as StockDetailsUiModel) == (newItem as StockDetailsUiModel)
            3 -> (oldItem as GiftBoxUiModel) == (newItem as GiftBoxUiModel)
            4 -> (oldItem as GiftBoxUiModel) == (newItem as GiftBoxUiModel)
            5 -> oldItem as String == newItem as String
            6 -> oldItem as String == newItem as String
            // Only ids are compared here, so two items with the same id but other changed fields
            // still match; kinds 9, 13 and 27 work the same way, and 8, 10, 14 and 28 compare the
            // whole objects.
            7 -> (oldItem as PromotionGiftProductsUiModel).id ==
                    (newItem as PromotionGiftProductsUiModel).id
            8 -> (oldItem as PromotionGiftProductsUiModel) ==
                    (newItem as PromotionGiftProductsUiModel)
            9 -> (oldItem as ShoppingCartSuggestionUiModel).id ==
                    (newItem as ShoppingCartSuggestionUiModel).id
            10 -> (oldItem as ShoppingCartSuggestionUiModel) ==
                    (newItem as ShoppingCartSuggestionUiModel)
            11 -> (oldItem as SuggestionListOnTheBasketUiModel) ==
                    (newItem as SuggestionListOnTheBasketUiModel)
            12 -> (oldItem as SuggestionListOnTheBasketUiModel) ==
                    (newItem as SuggestionListOnTheBasketUiModel)
            13 -> (oldItem as OptionCareInstructionsUiModel).id ==
                    (newItem as OptionCareInstructionsUiModel).id
            14 -> (oldItem as OptionCareInstructionsUiModel) ==
                    (newItem as OptionCareInstructionsUiModel)
            15 -> (oldItem as ContactFormFileUiModel) ==
                    (newItem as ContactFormFileUiModel)
            16 -> (oldItem as ContactFormFileUiModel) ==
                    (newItem as ContactFormFileUiModel)
            // Nullable casts let a null in either position through: two nulls compare equal, and a
            // null against a model compares unequal.
            17 -> (oldItem as NotificationUiModel?) ==
                    (newItem as NotificationUiModel?)
            18 -> (oldItem as NotificationUiModel?) ==
                    (newItem as NotificationUiModel?)
            19 -> (oldItem as ContactInfoUiModel) ==
                    (newItem as ContactInfoUiModel)
            20 -> (oldItem as ContactInfoUiModel) ==
                    (newItem as ContactInfoUiModel)
            21 -> (oldItem as ContactInformationSocialMediaUiModel) ==
                    (newItem as ContactInformationSocialMediaUiModel)
            22 -> (oldItem as ContactInformationSocialMediaUiModel) ==
                    (newItem as ContactInformationSocialMediaUiModel)
            // Kinds 5, 6 and 23 to 26 share this string check with the else branch, which also
            // catches negative kinds and anything above 28.
            23 -> oldItem as String == newItem as String
            24 -> oldItem as String == newItem as String
            25 -> oldItem as String == newItem as String
            26 -> oldItem as String == newItem as String
            27 -> (oldItem as InfoMessageUiModel).id ==
                    (newItem as InfoMessageUiModel).id
            28 -> (oldItem as InfoMessageUiModel) ==
                    (newItem as InfoMessageUiModel)
            else -> oldItem as String == newItem as String
        }
    }
}
