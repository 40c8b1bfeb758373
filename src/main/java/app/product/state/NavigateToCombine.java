/*
 * Immutable navigation event that carries a model id and an option id. Equality and hashing use
 * both ids. The hash and toString also include a fixed false flag that is not stored as a field.
 */
package app.product.state;

public final class NavigateToCombine implements OutfitSkuSelectedEvent {

    public final long modelId;

    public final long optionId;

    public NavigateToCombine(long modelId, long optionId) {
        this.modelId = modelId;
        this.optionId = optionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Only NavigateToCombine instances can be equal, so a NavigateToProductDetail with the
        // same ids is not.
        if (!(other instanceof NavigateToCombine)) return false;
        NavigateToCombine that = (NavigateToCombine) other;
        if (this.modelId != that.modelId) return false;
        return this.optionId == that.optionId;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.modelId);
        // Boolean.hashCode(false) is 1237. For modelId 1 and optionId 2: (1*31+2)*31+1237 = 2260.
        return (result * 31 + Long.hashCode(this.optionId)) * 31 + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "NavigateToCombine(modelId=" + this.modelId + ", optionId=" + this.optionId + ", isDeepLink=false)";
    }
}
