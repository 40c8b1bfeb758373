/*
 * Value event for a tap on a product pin, usable both as a PinEvent and as a HomeTabEvent: the
 * product, the tap position as two percentages, and the ImageView.
 */
package app.home.presentation;

import android.widget.ImageView;

import app.functions.TextFormatter;

import com.lcw.feature.precheckout.domain.model.home.PinProductUiModel;

public final class PinClicked implements PinEvent, HomeTabEvent {
    public final PinProductUiModel product;

    public final float percentX;

    public final float percentY;
    public final ImageView view;

    public PinClicked(PinProductUiModel pinProductUiModel, float percentX, float percentY, ImageView imageView) {
        this.product = pinProductUiModel;
        this.percentX = percentX;
        this.percentY = percentY;
        this.view = imageView;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinClicked)) {
            return false;
        }
        PinClicked pinClicked = (PinClicked) obj;
        // Float.compare makes NaN equal to NaN but 0.0 differ from -0.0, so a tap recorded at -0.0
        // does not equal one at 0.0.
        return this.product.equals(pinClicked.product) && Float.compare(this.percentX, pinClicked.percentX) == 0 && Float.compare(this.percentY, pinClicked.percentY) == 0 && this.view.equals(pinClicked.view);
    }

    public final int hashCode() {
        // Combines product, percentX and percentY through TextFormatter.hashCombineFloat, then
        // adds the view's hash.
        return this.view.hashCode() + TextFormatter.hashCombineFloat(this.percentY, TextFormatter.hashCombineFloat(this.percentX, this.product.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        // The product is printed under the label item, not product.
        return "PinClicked(item=" + this.product + ", percentX=" + this.percentX + ", percentY=" + this.percentY + ", view=" + this.view + ")";
    }
}
