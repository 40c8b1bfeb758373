/*
 * A stateless singleton that names the analytics source "barcode_success". Every instance equals
 * every other, which matches the fixed hash code and the shared INSTANCE.
 */
package app.analytics2;

import analytics.event4.FirebaseEventSource;

public final class BarcodeSuccessEvent implements FirebaseEventSource {
    public static final BarcodeSuccessEvent INSTANCE = new BarcodeSuccessEvent();

    @Override
    public final String sourceName() {
        StringBuilder sb = new StringBuilder();
        sb.append("barcode_success");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any BarcodeSuccessEvent counts as equal, because the type has no fields to compare.
        if (obj instanceof BarcodeSuccessEvent) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return -453648918;
    }

    public final String toString() {
        return "BarcodeSuccess";
    }
}
