/*
 * Product event holding one option id. Equality and hash depend only on that id, so two events for
 * id 42 are equal and share Long.hashCode(42), which is 42.
 */
package app.productdetail2;

import app.file.LongStringAppender;

public final class OnColorClick implements ProductEvent {
    public final long optionId;

    public OnColorClick(long optionId) {
        this.optionId = optionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnColorClick)) {
            return false;
        }
        return this.optionId == ((OnColorClick) other).optionId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.optionId);
    }

    @Override
    public String toString() {
        return LongStringAppender.wrap(this.optionId, "OnColorClick(optionId=", ")");
    }
}
