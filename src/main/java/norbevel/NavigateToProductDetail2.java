/*
 * Event that asks the screen to open product detail for a model id and an option id. Two events
 * with the same pair of ids compare equal.
 */
package norbevel;

import app.file.LongStringAppender;

import textunit.LayoutInflaterUtils;

public final class NavigateToProductDetail2 implements ProductDetailEvent {

    public final long modelId;
    public final long optionId;

    public NavigateToProductDetail2(long j, long j2) {
        this.modelId = j;
        this.optionId = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToProductDetail2)) {
            return false;
        }
        NavigateToProductDetail2 navigateToProductDetail = (NavigateToProductDetail2) obj;
        if (this.modelId != navigateToProductDetail.modelId) {
            return false;
        }
        return this.optionId == navigateToProductDetail.optionId;
    }

    @Override
    public final int hashCode() {
        // Hash is modelId hash times 31 plus the optionId hash, so the order of the ids matters:
        // (1, 2) gives 1*31+2 = 33, while (2, 1) gives 2*31+1 = 63.
        return Long.hashCode(this.optionId) + (Long.hashCode(this.modelId) * 31);
    }

    @Override
    public final String toString() {
        // The text form prints the name NavigateToProductDetail, without the trailing 2.
        StringBuilder sbL = LayoutInflaterUtils.builderOf(this.modelId, "NavigateToProductDetail(modelId=", ", optionId=");
        return LongStringAppender.appendAndFinish(this.optionId, ")", sbL);
    }
}
