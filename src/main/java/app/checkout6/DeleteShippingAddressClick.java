/*
 * An immutable UI event for a click that deletes a shipping address, carrying only the address id.
 * Equality and hash rest on that id alone. toString prints
 * OnDeleteShippingAddressClick(addressId=…), so log output shows that label.
 */
package app.checkout6;

import app.builder.BuilderFinisher;

public final class DeleteShippingAddressClick implements UiEvent {
    public final long addressId;

    public DeleteShippingAddressClick(long addressId) {
        this.addressId = addressId;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DeleteShippingAddressClick)) return false;
        DeleteShippingAddressClick other = (DeleteShippingAddressClick)object;
        return this.addressId == other.addressId;
    }

    public final int hashCode() {
        return Long.hashCode(this.addressId);
    }

    public final String toString() {
        return BuilderFinisher.concat(this.addressId, "OnDeleteShippingAddressClick(addressId=", ")");
    }
}
