/*
 * Parcelable state for the payment-type step, bundling the listed payment methods, the
 * wire-transfer description texts, the help text, and the gift-card flags and messages.
 * isGiftCardChecked in the class body is computed from isGifCardChecked with no backing field, so
 * Parcelize writes only the constructor value and the two always agree.
 */
package com.lcw.feature.checkout.presentation.checkout.model

import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel as PaymentOptionUiModel
import kotlinx.parcelize.Parcelize

/**
 * PaymentOptionUiModel is an alias of PaymentMethodUiModel, so paymentTypeList holds the same type
 * as paymentMethodUiModel. No parameter has a default, so every caller must pass all of them.
 */
@Parcelize
data class PaymentTypeUiModel(
    val titleCount: Int,
    val paymentTypeTitle: String,
    val paymentTypeList: List<PaymentOptionUiModel>,
    val paymentType: String,
    val wireDescriptionMessages: List<String>,
    val wireDescTitle: List<String>,
    val paymentMethodHelpMessage: String,
    val isGifCardChecked: Boolean,
    val availableGiftCard: Boolean,
    val availableGiftCardMessage: String,
    val unavailableGiftCardMessage: String,
    val giftCardUsageMessage: String,
    val isGiftCardClickable: Boolean,
    val paymentMethodUiModel: PaymentMethodUiModel,
    val briroDexList : List<String>
) : Parcelable {
    /** The gift card box's state, under the name the payment row reads it by. */
    val isGiftCardChecked: Boolean get() = isGifCardChecked
}
