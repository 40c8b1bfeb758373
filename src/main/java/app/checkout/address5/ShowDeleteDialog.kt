/*
 * Event asking the screen to confirm deleting one address, carrying its id and the three
 * already-localized dialog texts; equality compares all four fields.
 */
package app.checkout.address5

class ShowDeleteDialog(
    val addressId: Long,
    val deleteAddressWarnText: String,
    val deleteText: String,
    val cancelText: String
) : ViewEvent {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowDeleteDialog) return false
        val that = other as ShowDeleteDialog
        if (addressId != that.addressId) return false
        if (deleteAddressWarnText != that.deleteAddressWarnText) return false
        if (deleteText != that.deleteText) return false
        if (cancelText != that.cancelText) return false
        return true
    }
    public override fun hashCode(): Int {
        // Folds the four fields in declaration order with factor 31, starting from Long.hashCode
        // of the id: id 7 starts at 7, then 31 * 7 plus the warning text's hash, and so on.
        var result = addressId.hashCode()
        result = 31 * result + deleteAddressWarnText.hashCode()
        result = 31 * result + deleteText.hashCode()
        result = 31 * result + cancelText.hashCode()
        return result
    }
    public override fun toString(): String {
        return "ShowDeleteDialog(addressId=" + addressId + ", deleteAddressWarnText=" + deleteAddressWarnText + ", deleteText=" + deleteText + ", cancelText=" + cancelText + ")"
    }
}
