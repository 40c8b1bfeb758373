/*
 * Builds the order confirmation summary model from the order id, dispatch list, payment message,
 * delivery type and guest email. Titles come from localized string resources. Every null input
 * becomes an empty string, an empty list or zero, so the returned model never carries a null from
 * these inputs.
 */
package app.orderconfirmation

import app.session4.CustomerSessionStore
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryTypeUiModel
import com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationSummaryUiModel
import com.belrator.android.R
import numbers.orZero

class OrderConfirmationMapper(
    val stringResourceManager: LocalizedStrings,
    authManager: CustomerSessionStore,
    @Suppress("UNUSED_PARAMETER") variant: Int
) {

    val authManager: CustomerSessionStore

    init {
        this.authManager = authManager
    }

    // Maps the already-loaded data into the UI shape expected by the surrounding screen.

    fun buildSummary(
        orderId: String?,
        dispatches: ArrayList<*>?,
        saveMasterPassMessage: String?,
        deliveryTypeUiModel: DeliveryTypeUiModel?,
        guestEncryptedEmail: String?
    ): OrderConfirmationSummaryUiModel {
        val orderSummary = stringResourceManager.getString(R.string.orderSummary)
        val orderNumberTitle = stringResourceManager.getString(R.string.orderNumberInfo)

        val finalEncryptedEmail: String
        val orderNumber = orderId.orEmpty()
        var info: String? = null

        if (dispatches != null) {
            // Only the first dispatch entry is used, cast to String. An empty list gives null, and
            // a non-String first element throws ClassCastException.
            info = dispatches.firstOrNull() as String?
        }

        // Null becomes empty, and spaces are trimmed, so "  A12 " becomes "A12".
        val infoText = info.orEmpty().trim()

        val paymentMessage = saveMasterPassMessage.orEmpty()
        val showMyOrder = stringResourceManager.getString(R.string.showMyOrder)
        val deliveryInfo = stringResourceManager.getString(R.string.deliveryInfo)
        val deliveryType = deliveryTypeUiModel?.deliveryDescription.orEmpty()
        val deliveryFee = deliveryTypeUiModel?.deliveryFee.orZero()
        val deliveryName = deliveryTypeUiModel?.deliveryName.orEmpty()
        // Left nullable here; orEmpty is applied when the new model is built.
        val deliveryFeeStr = deliveryTypeUiModel?.deliveryFeeStr
        // Copied into a new ArrayList below, so the new model does not share the source list.
        val deliveryInfo2 = deliveryTypeUiModel?.deliveryInfo.orEmpty()
        val deliveryType2 = deliveryTypeUiModel?.type.orZero()

        // A fresh model is always built. A null input gives empty strings and list, and zero fee
        // and type.
        val deliveryTypeUiModel2 = DeliveryTypeUiModel(
            deliveryDescription = deliveryType, deliveryFee = deliveryFee, deliveryName = deliveryName,
            deliveryFeeStr = deliveryFeeStr.orEmpty(), deliveryInfo = ArrayList(deliveryInfo2), type = deliveryType2
        )

        // A missing guest email becomes an empty string.
        if (guestEncryptedEmail == null) {
            finalEncryptedEmail = ""
        } else {
            finalEncryptedEmail = guestEncryptedEmail
        }

        // The string arguments are positional, and all share one type, so swapping two of them
        // would still compile but show the wrong text.
        return OrderConfirmationSummaryUiModel(
            orderSummary,
            orderNumberTitle,
            orderNumber,
            infoText,
            paymentMessage,
            showMyOrder,
            deliveryInfo,
            finalEncryptedEmail,
            deliveryTypeUiModel = deliveryTypeUiModel2
        )
    }
}
