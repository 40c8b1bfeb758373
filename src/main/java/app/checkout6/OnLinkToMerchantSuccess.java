/*
 * An immutable UI event reporting whether linking to a merchant succeeded.
 * MerchantLinkResultAction creates it with true for result code 0 and with false otherwise.
 */
package app.checkout6;

import app.util7.ViewHelpers;

public final class OnLinkToMerchantSuccess implements UiEvent {
    public final boolean isSuccess;

    public OnLinkToMerchantSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final boolean getIsSuccess() {
        return this.isSuccess;
    }

    /**
     * A reference to the same object returns true first. Otherwise the argument must be an
     * OnLinkToMerchantSuccess with the same isSuccess flag, and anything else, null included,
     * returns false.
     */
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof OnLinkToMerchantSuccess) {
                OnLinkToMerchantSuccess success = (OnLinkToMerchantSuccess)object;
                if (this.isSuccess == success.isSuccess) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isSuccess);
    }

    public final String toString() {
        return ViewHelpers.concat("OnLinkToMerchantSuccess(isSuccess=", ")", this.isSuccess);
    }
}
