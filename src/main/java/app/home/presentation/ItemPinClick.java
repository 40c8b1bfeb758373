/*
 * Value event for a tap on a banner pin: the pin's model, the tap position on the image as two
 * percentages, and the ImageView itself.
 */
package app.home.presentation;

import android.widget.ImageView;

import app.functions.TextFormatter;

import com.lcw.feature.precheckout.domain.model.home.BannerItemPinUiModel;

public final class ItemPinClick implements PinComponentEvent {

    public final BannerItemPinUiModel itemPinUiModel;

    public final float percentX;

    public final float percentY;
    public final ImageView view;

    public ItemPinClick(BannerItemPinUiModel bannerItemPinUiModel, float percentX, float percentY, ImageView imageView) {
        this.itemPinUiModel = bannerItemPinUiModel;
        this.percentX = percentX;
        this.percentY = percentY;
        this.view = imageView;
    }

    /**
     * Equal only when all four fields match; Float.compare treats two NaN values as equal but 0.0
     * and -0.0 as different.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemPinClick)) {
            return false;
        }
        ItemPinClick itemPinClick = (ItemPinClick) obj;
        return this.itemPinUiModel.equals(itemPinClick.itemPinUiModel) && Float.compare(this.percentX, itemPinClick.percentX) == 0 && Float.compare(this.percentY, itemPinClick.percentY) == 0 && this.view.equals(itemPinClick.view);
    }

    public final int hashCode() {
        // Folds percentX and then percentY into 31 times the model's hash via
        // TextFormatter.hashCombineFloat, then adds the view's hash, reading the same four fields
        // that equals compares.
        return this.view.hashCode() + TextFormatter.hashCombineFloat(this.percentY, TextFormatter.hashCombineFloat(this.percentX, this.itemPinUiModel.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        return "ItemPinClick(itemPinUiModel=" + this.itemPinUiModel + ", percentX=" + this.percentX + ", percentY=" + this.percentY + ", view=" + this.view + ")";
    }
}
