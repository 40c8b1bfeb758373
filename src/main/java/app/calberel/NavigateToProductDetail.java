/*
 * Effect carrying the model and option ids of a product whose detail screen should open, with
 * value equality over both ids.
 */
package app.calberel;

import app.dispatch4.HashHelper;
import app.file.LongStringAppender;
import textunit.LayoutInflaterUtils;

public final class NavigateToProductDetail implements CalbeRelEffect {
    public final long modelId;
    public final long optionId;

    public NavigateToProductDetail(long modelId, long optionId) {
        this.modelId = modelId;
        this.optionId = optionId;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof NavigateToProductDetail) && this.modelId == ((NavigateToProductDetail) obj).modelId && this.optionId == ((NavigateToProductDetail) obj).optionId);
    }

    /**
     * Mixes modelId, then optionId, then a constant false through HashHelper; only the ids vary,
     * so equal effects get equal hashes.
     */
    public final int hashCode() {
        return HashHelper.mixBoolean(HashHelper.mixLong(Long.hashCode(this.modelId) * 31, 31, this.optionId), 31, false);
    }

    /**
     * The isDeepLink and customItemListName parts are fixed text; the class stores only the two
     * ids.
     */
    public final String toString() {
        StringBuilder l = LayoutInflaterUtils.builderWithLong(this.modelId, "NavigateToProductDetail(modelId=", ", optionId=");
        return LongStringAppender.finishWithLong(this.optionId, ", isDeepLink=false, customItemListName=null)", l);
    }
}
