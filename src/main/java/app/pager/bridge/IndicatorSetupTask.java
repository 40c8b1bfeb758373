/*
 * Attaches a circle page indicator to a product image pager in two steps that share one owner:
 * kind 0 posts a new kind 1 task to the pager view, and kind 1 binds the indicator held in the
 * owner's binding to that same pager.
 */
package app.pager.bridge;

import androidx.viewpager2.widget.ViewPager2;

import app.view.binding.BottomSheetBinding;

import me.relex.circleindicator.CircleIndicator3;

public final class IndicatorSetupTask implements Runnable {
    public final int kind;
    public final ProductImageViewHolder owner;

    public IndicatorSetupTask(ProductImageViewHolder productImageViewHolder, int kind) {
        this.kind = kind;
        this.owner = productImageViewHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProductImageViewHolder productImageViewHolder = this.owner;
                ((ViewPager2) productImageViewHolder.binding.stickyContainer).post(new IndicatorSetupTask(productImageViewHolder, 1));
                return;
            default:
                BottomSheetBinding bottomSheetBinding = this.owner.binding;
                ((CircleIndicator3) bottomSheetBinding.bottomSheet).setViewPager((ViewPager2) bottomSheetBinding.stickyContainer);
                return;
        }
    }
}
