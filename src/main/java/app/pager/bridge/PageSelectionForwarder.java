package app.pager.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns an Integer argument into a callback call. Kind 0 reports a tapped image and any other
 * kind a tap on the last image (the image pager's two callbacks, ProductImageListener's names).
 */
public final class PageSelectionForwarder implements Function1 {
    public final int kind;
    public final ProductImageViewHolder owner;

    public PageSelectionForwarder(ProductImageViewHolder productImageViewHolder, int kind) {
        this.kind = kind;
        this.owner = productImageViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails on unboxing, and a non-Integer argument fails on the cast.
        int intValue = (Integer) obj;
        switch (this.kind) {
            case 0:
                this.owner.getProductImageCallback().onPageSelected(intValue);
                break;
            default:
                this.owner.getProductImageCallback().onLastImageClick(intValue);
                break;
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
