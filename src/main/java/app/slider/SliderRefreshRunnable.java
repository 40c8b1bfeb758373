/*
 * Runnable that applies one of three UI updates to a WidgetSliderComponentView, chosen by the kind
 * given at construction: it ends one of two shimmer placeholders or refreshes the slider. Kind is
 * fixed once the instance is built, so one instance always performs the same action.
 */
package app.slider;

import android.view.View;

import com.lcw.feature.component.widgets.WidgetSliderComponentView;

import app.view.binding.OrderItemBinding;

public final class SliderRefreshRunnable implements Runnable {
    /**
     * Values 0 and 1 pick a shimmer to end; any other value takes the refresh branch.
     */
    public final int kind;
    public final WidgetSliderComponentView sliderView;

    public SliderRefreshRunnable(WidgetSliderComponentView sliderView, int kind) {
        this.kind = kind;
        this.sliderView = sliderView;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 ends the primary shimmer: it is hidden (GONE), the list is shown (VISIBLE),
            // and the image is hidden.
            case 0:
                {
                    OrderItemBinding binding = sliderView.getBinding();
                    binding.getShimmerFrame().setVisibility(View.GONE);
                    binding.getRvProductList().setVisibility(View.VISIBLE);
                    binding.getShimmerFrame().stopShimmer();
                    binding.getIvInterestInfo().setVisibility(View.GONE);
                    return;
                }
            // Same steps as kind 0, but on the popular-products shimmer frame; the product list
            // and the info image are handled the same way.
            case 1:
                {
                    OrderItemBinding binding = sliderView.getBinding();
                    binding.getShimmerFrameForPopularProducts().setVisibility(View.GONE);
                    binding.getRvProductList().setVisibility(View.VISIBLE);
                    binding.getShimmerFrameForPopularProducts().stopShimmer();
                    binding.getIvInterestInfo().setVisibility(View.GONE);
                    return;
                }
            default:
                // Delegates to the view's static refresh helper for every kind other than 0 and 1.
                WidgetSliderComponentView.refreshSlider(sliderView);
                return;
        }
    }
}
