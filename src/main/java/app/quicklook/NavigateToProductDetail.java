/*
 * UI event that UiEventCollector turns into navigation to the product detail destination for the
 * given model and option ids; equality and hashing use both ids.
 */
package app.quicklook;

import app.file.LongStringAppender;
import textunit.LayoutInflaterUtils;

public final class NavigateToProductDetail implements UiEvent {
    public final long modelId;
    public final long optionId;

    public NavigateToProductDetail(long modelId, long optionId) {
        this.modelId = modelId;
        this.optionId = optionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToProductDetail)) {
            return false;
        }
        NavigateToProductDetail that = (NavigateToProductDetail) other;
        if (this.modelId != that.modelId) {
            return false;
        }
        return this.optionId == that.optionId;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the model hash plus the option hash; for modelId 1 and optionId 2
        // that is 31 * 1 + 2 = 33.
        int result = Long.hashCode(this.modelId);
        return Long.hashCode(this.optionId) + (result * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = LayoutInflaterUtils.startLongField(this.modelId, "NavigateToProductDetail(modelId=", ", optionId=");
        return LongStringAppender.endLong(this.optionId, ")", builder);
    }
}
