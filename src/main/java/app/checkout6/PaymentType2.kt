/*
 * Carries a payment method selection: its flags, collector id, titles, wire description list and
 * help link. It is compared and hashed over all ten properties.
 */
package app.checkout6

/**
 * Payment-method selection event; briroDexMessages defaults to an empty list and
 * isUseGiftCardBalance to false, so callers can omit both.
 */
class PaymentType2(
    val isActive: Boolean,
    val isCashOnDelivery: Boolean,
    val paymentMethodCollectorId: Long,
    val paymentMethodTitle: String,
    val wireDescList: List<Any?>,
    val wireDescTitle: String,
    val type: String,
    val paymentInfoHelpLink: String,
    val briroDexMessages: List<Any?> = listOf(),
    val isUseGiftCardBalance: Boolean = false
) : UiEvent {
    /**
     * Lists are compared by contents, so two events built with separate but equal lists are equal.
     * briroDexMessages is checked before paymentInfoHelpLink, which is the reverse of constructor
     * order, but the result is the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentType2) return false

        if (isActive != other.isActive) return false
        if (isCashOnDelivery != other.isCashOnDelivery) return false
        if (paymentMethodCollectorId != other.paymentMethodCollectorId) return false
        if (paymentMethodTitle != other.paymentMethodTitle) return false
        if (wireDescList != other.wireDescList) return false
        if (wireDescTitle != other.wireDescTitle) return false
        if (type != other.type) return false
        if (briroDexMessages != other.briroDexMessages) return false
        if (paymentInfoHelpLink != other.paymentInfoHelpLink) return false
        if (isUseGiftCardBalance != other.isUseGiftCardBalance) return false

        return true
    }

    /**
     * Folds each property's hash with multiplier 31 in the same order as equals, so objects that
     * are equal get equal hashes. Each Boolean contributes 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = isActive.hashCode()
        result = 31 * result + isCashOnDelivery.hashCode()
        result = 31 * result + paymentMethodCollectorId.hashCode()
        result = 31 * result + paymentMethodTitle.hashCode()
        result = 31 * result + wireDescList.hashCode()
        result = 31 * result + wireDescTitle.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + briroDexMessages.hashCode()
        result = 31 * result + paymentInfoHelpLink.hashCode()
        result = 31 * result + isUseGiftCardBalance.hashCode()
        return result
    }

    /**
     * The label reads OnPaymentType rather than PaymentType2, so searches through logged output
     * need that name.
     */
    override fun toString(): String {
        return "OnPaymentType(isActive=$isActive, isCashOnDelivery=$isCashOnDelivery, paymentMethodCollectorId=$paymentMethodCollectorId, paymentMethodTitle=$paymentMethodTitle, wireDescList=$wireDescList, wireDescTitle=$wireDescTitle, type=$type, briroDexMessages=$briroDexMessages, paymentInfoHelpLink=$paymentInfoHelpLink, isUseGiftCardBalance=$isUseGiftCardBalance)"
    }
}
