/*
 * Popup event carrying a bank account id. Equality, hash and text form all come from that id
 * alone.
 */
package app.checkout.returns;

import app.callbacks2.StringBuilderFactory;

public final class DeleteBankAccountPopup implements ReturnPopupEvent {
    public final int bankAccountId;

    public DeleteBankAccountPopup(int bankAccountId2) {
        this.bankAccountId = bankAccountId2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any other type is unequal.
        if (!(obj instanceof DeleteBankAccountPopup)) {
            return false;
        }
        // Two events with the same id are equal even as separate instances.
        return this.bankAccountId == ((DeleteBankAccountPopup) obj).bankAccountId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.bankAccountId);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.concat(this.bankAccountId, "DeleteBankAccountPopup(bankAccountId=", ")");
    }
}
