/*
 * Holds the localized texts of the address screen: the header, the add-address and empty-list
 * labels, and the three success messages shown after an add, an update or a delete.
 */
package app.checkout.address5

class ViewState(
    val headerTitle: String,
    val addAddressText: String,
    val noAddressText: String,
    val addressAddedSuccessMessage: String,
    val addressUpdatedSuccessMessage: String,
    val addressDeletedSuccessMessage: String
) {
    /**
     * Two states are equal only when all six texts match; the fields are checked in declaration
     * order, stopping at the first difference.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewState) return false
        val that = other as ViewState
        if (headerTitle != that.headerTitle) return false
        if (addAddressText != that.addAddressText) return false
        if (noAddressText != that.noAddressText) return false
        if (addressAddedSuccessMessage != that.addressAddedSuccessMessage) return false
        if (addressUpdatedSuccessMessage != that.addressUpdatedSuccessMessage) return false
        if (addressDeletedSuccessMessage != that.addressDeletedSuccessMessage) return false
        return true
    }
    public override fun hashCode(): Int {
        // Combines the six hashes in declaration order as result = 31 * result + next, so equal
        // states always hash alike.
        var result = headerTitle.hashCode()
        result = 31 * result + addAddressText.hashCode()
        result = 31 * result + noAddressText.hashCode()
        result = 31 * result + addressAddedSuccessMessage.hashCode()
        result = 31 * result + addressUpdatedSuccessMessage.hashCode()
        result = 31 * result + addressDeletedSuccessMessage.hashCode()
        return result
    }
    public override fun toString(): String {
        return ("ViewState(headerTitle=" + headerTitle + ", addAddressText=" + addAddressText + ", noAddressText=" + noAddressText + ", addressAddedSuccessMessage=" + addressAddedSuccessMessage + ", addressUpdatedSuccessMessage=" + addressUpdatedSuccessMessage + ", addressDeletedSuccessMessage=" + addressDeletedSuccessMessage + ")")
    }
}
