/*
 * Address event that carries the id of a chosen address; equality and hash use only that id, and
 * toString renders OnAddressSelected(addressId=N).
 */
package pelsabex;

import app.builder.BuilderFinisher;

public final class OnAddressSelected implements AddressEvent {
    public final long addressId;

    public OnAddressSelected(long addressId) {
        this.addressId = addressId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAddressSelected)) {
            return false;
        }
        return this.addressId == ((OnAddressSelected) obj).addressId;
    }

    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so distinct ids can share a hash
        // yet still compare unequal.
        return Long.hashCode(this.addressId);
    }

    public final String toString() {
        return BuilderFinisher.concat(this.addressId, "OnAddressSelected(addressId=", ")");
    }
}
