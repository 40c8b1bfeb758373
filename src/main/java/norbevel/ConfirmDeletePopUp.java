/*
 * Pop-up state that holds the option id of an item whose delete is waiting for confirmation.
 * Equality, hash and text form all depend on that id alone.
 */
package norbevel;

public final class ConfirmDeletePopUp implements PopUpState {

    public final long optionId;

    public ConfirmDeletePopUp(long j) {
        this.optionId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmDeletePopUp)) {
            return false;
        }
        // Two instances with the same optionId are equal, which agrees with hashCode.
        return this.optionId == ((ConfirmDeletePopUp) obj).optionId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.optionId);
    }

    @Override
    public final String toString() {
        return app.builder.BuilderFinisher.wrapLong(this.optionId, "ConfirmDeletePopUp(optionId=", ")");
    }
}
