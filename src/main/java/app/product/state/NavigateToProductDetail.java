/*
 * Immutable navigation event with the same shape as the combine event: model and option ids,
 * compared field by field. The hash and text form also include a constant false flag.
 */
package app.product.state;

public final class NavigateToProductDetail implements OutfitSkuSelectedEvent {

    public final long modelId;

    public final long optionId;

    public NavigateToProductDetail(long modelId, long optionId) {
        this.modelId = modelId;
        this.optionId = optionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof check keeps it from ever equalling a NavigateToCombine that has identical
        // ids.
        if (!(other instanceof NavigateToProductDetail)) return false;
        NavigateToProductDetail that = (NavigateToProductDetail) other;
        if (this.modelId != that.modelId) return false;
        return this.optionId == that.optionId;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.modelId);
        // For modelId 10 and optionId 5: (10*31+5)*31 + 1237 = 11002, where 1237 is
        // Boolean.hashCode(false).
        return (result * 31 + Long.hashCode(this.optionId)) * 31 + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "NavigateToProductDetail(modelId=" + this.modelId + ", optionId=" + this.optionId + ", isDeepLink=false)";
    }
}
