/*
 * Pairs an IntentionDetail with a list of PaymentMethod entries, and bases equality, hashing and
 * text on both fields.
 */
package payment.intention;

import com.obremex.obremex_sdk.domain.model.PaymentMethod;

import java.util.ArrayList;

public final class IntentionResponse {
    public final IntentionDetail intentionDetail;
    public final ArrayList<PaymentMethod> paymentMethods;

    public IntentionResponse(IntentionDetail intentionDetail, ArrayList<PaymentMethod> arrayList) {
        this.intentionDetail = intentionDetail;
        this.paymentMethods = arrayList;
    }

    /**
     * Both fields must be non-null, since each is dereferenced here and in hashCode; the lists
     * compare element by element, in order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntentionResponse)) {
            return false;
        }
        IntentionResponse intentionResponse = (IntentionResponse) obj;
        return this.intentionDetail.equals(intentionResponse.intentionDetail) && this.paymentMethods.equals(intentionResponse.paymentMethods);
    }

    public final int hashCode() {
        // Computes 31 times the detail hash plus the list hash; a detail hash of 2 and a list hash
        // of 5 give 67.
        return this.paymentMethods.hashCode() + (this.intentionDetail.hashCode() * 31);
    }

    public final String toString() {
        return "RetrieveIntentionResponse(intentionDetail=" + this.intentionDetail + ", paymentMethods=" + this.paymentMethods + ")";
    }
}
