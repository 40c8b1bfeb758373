/*
 * Screen event asking to open a product detail for a model id and option id; two events are equal
 * only when both ids match.
 */
package productlist;

import app.file.LongStringAppender;
import app.dispatch4.HashHelper;

public final class NavigateToProductDetail implements ScreenEvent {
    public final long modelId;
    public final long optionId;

    public NavigateToProductDetail(long modelId, long optionId) {
        this.modelId = modelId;
        this.optionId = optionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so no subclass exists and instanceof here acts as an exact class
        // check.
        if (obj instanceof NavigateToProductDetail) {
            NavigateToProductDetail other = (NavigateToProductDetail) obj;
            if (this.modelId == other.modelId && this.optionId == other.optionId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built the same way as NavigateToCombine's hash, so the two event types with equal ids
        // hash alike; equals still tells them apart through instanceof.
        int hash = HashHelper.hashCombineLong(Long.hashCode(this.modelId) * 31, 31, this.optionId);
        // the deep-link flag is always false for this event
        return Boolean.hashCode(false) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = LongStringAppender.start(this.modelId, "NavigateToProductDetail(modelId=", ", optionId=");
        return LongStringAppender.finishWithLong(this.optionId, ", isDeepLink=false)", builder);
    }
}
