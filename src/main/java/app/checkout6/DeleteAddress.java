/*
 * An immutable UI event carrying the id of an address to delete. Two instances are equal exactly
 * when their ids match, and the hash comes from that id alone, so duplicates collapse in hash
 * sets.
 */
package app.checkout6;

import app.builder.BuilderFinisher;

public final class DeleteAddress implements UiEvent {
    public final long addressId;

    public DeleteAddress(long addressId) {
        this.addressId = addressId;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DeleteAddress)) return false;
        DeleteAddress other = (DeleteAddress)object;
        return this.addressId == other.addressId;
    }

    public final int hashCode() {
        return Long.hashCode(this.addressId);
    }

    public final String toString() {
        return BuilderFinisher.concat(this.addressId, "DeleteAddress(addressId=", ")");
    }
}
