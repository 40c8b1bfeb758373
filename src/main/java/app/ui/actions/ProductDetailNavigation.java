/*
 * Value-typed UiAction asking to open a product detail screen for a model id and an option id;
 * ActionHandler turns it into a ScreenDestination.ProductDetail.
 */
package app.ui.actions;

import app.dispatch4.HashHelper;
import app.file.LongStringAppender;
import textunit.LayoutInflaterUtils;

public final class ProductDetailNavigation implements UiAction {
    public final long modelId;
    public final long optionId;

    public ProductDetailNavigation(long modelId, long optionId) {
        this.modelId = modelId;
        this.optionId = optionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDetailNavigation)) {
            return false;
        }
        ProductDetailNavigation productDetailNavigation = (ProductDetailNavigation) obj;
        // Equality needs both ids to match; model 5 with option 7 never equals model 5 with option
        // 8.
        return this.modelId == productDetailNavigation.modelId && this.optionId == productDetailNavigation.optionId;
    }

    public final int hashCode() {
        // Equal ids give equal hashes, matching equals. The false term adds the same constant to
        // every hash.
        return Boolean.hashCode(false) + HashHelper.combineHash(Long.hashCode(this.modelId) * 31, 31, this.optionId);
    }

    public final String toString() {
        StringBuilder builder = LayoutInflaterUtils.newBuilder(this.modelId, "NavigateToProductDetailFragment(modelId=", ", optionId=");
        return LongStringAppender.append(this.optionId, ", isDeepLink=false)", builder);
    }
}
