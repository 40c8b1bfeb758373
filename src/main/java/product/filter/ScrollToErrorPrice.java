/*
 * Effect holding one list position, which FilterResultHandler scrolls to the top of the filter
 * list. Instances with the same position are equal and hash alike, and toString puts the number
 * inside ScrollToErrorPrice(position=...).
 */
package product.filter;

import app.callbacks2.StringBuilderFactory;

public final class ScrollToErrorPrice extends FilterEffect {
    public final int position;

    public ScrollToErrorPrice(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollToErrorPrice)) {
            return false;
        }
        return this.position == ((ScrollToErrorPrice) obj).position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.buildNumbered(this.position, "ScrollToErrorPrice(position=", ")");
    }
}
