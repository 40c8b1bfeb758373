/*
 * Event holding the model and option ids of a product to open; NavigationEventLambda maps it to a
 * ProductDetail destination.
 */
package app.collection.detail;

import app.file.LongStringAppender;

public final class OpenProductDetailEvent implements CollectionDetailEvent {
    public final long modelId;
    public final long optionId;

    public OpenProductDetailEvent(long modelId, long optionId) {
        this.modelId = modelId;
        this.optionId = optionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenProductDetailEvent)) {
            return false;
        }
        OpenProductDetailEvent event = (OpenProductDetailEvent) other;
        // Model ids are compared first, and both ids must match for the events to be equal.
        if (this.modelId != event.modelId) {
            return false;
        }
        return this.optionId == event.optionId;
    }

    @Override
    public final int hashCode() {
        // Example: modelId 1 and optionId 2 give 2 + 1 * 31 = 33, since Long.hashCode of a small
        // non-negative long is the value itself.
        return Long.hashCode(this.optionId) + (Long.hashCode(this.modelId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OpenProductDetailFragment(modelId=");
        sb.append(this.modelId);
        sb.append(", optionId=");
        return LongStringAppender.appendLongSuffix(this.optionId, ")", sb);
    }
}
