/*
 * Screen event holding a model id and an option id. Equality checks only the two ids, while
 * hashCode and toString also include a deep-link flag that is always false, so equal events still
 * hash alike.
 */
package productlist;

import app.file.LongStringAppender;
import app.dispatch4.HashHelper;

public final class NavigateToCombine implements ScreenEvent {
    public final long modelId;
    public final long optionId;

    public NavigateToCombine(long modelId, long optionId) {
        this.modelId = modelId;
        this.optionId = optionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NavigateToCombine) {
            NavigateToCombine other = (NavigateToCombine) obj;
            if (this.modelId == other.modelId && this.optionId == other.optionId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: the seed is Long.hashCode(modelId) * 31, which for modelId 5 is 155, and
        // optionId is then folded in by the helper with 31.
        int hash = HashHelper.hashCombineLong(Long.hashCode(this.modelId) * 31, 31, this.optionId);
        // the deep-link flag is always false for this event
        return Boolean.hashCode(false) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = LongStringAppender.start(this.modelId, "NavigateToCombine(modelId=", ", optionId=");
        return LongStringAppender.finishWithLong(this.optionId, ", isDeepLink=false)", builder);
    }
}
