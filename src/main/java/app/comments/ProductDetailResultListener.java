/*
 * Listener bound to one comments fragment with two callbacks. The NestedScrollView scroll callback
 * sends AddressListEvent to the view model when the user scrolls downward at the bottom. The
 * fragment-result callback forwards a quick-look result as OnQuickLookResult.
 */
package app.comments;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.s1_2;


public final class ProductDetailResultListener implements androidx.core.widget.i, s1_2 {
    public final AllCommentsFragment fragment;

    public ProductDetailResultListener(AllCommentsFragment allCommentsFragment) {
        this.fragment = allCommentsFragment;
    }

    @Override
    public void a(NestedScrollView nestedScrollView, int scrollY, int oldScrollY) {
        boolean reachedBottom = false;
        boolean scrollingDown = false;
        View childAt = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
        // Bottom means scrollY has reached the last child's height minus the view's height; for
        // example, with a 2000 child and an 800 view, the bottom starts at scrollY 1200.
        if (childAt != null && scrollY >= childAt.getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            reachedBottom = true;
        }
        if (reachedBottom) {
            // Only downward movement at the bottom fires, so scrolling up at the end sends
            // nothing.
            if (scrollY > oldScrollY) {
                scrollingDown = true;
            }
            if (scrollingDown) {
                this.fragment.getViewModel().onAction(AddressListEvent.INSTANCE);
            }
        }
    }

    @Override
    public void h(Bundle bundle, String requestKey) {
        boolean addedToCart = bundle.getBoolean("addToCartResult");
        String price = null;
        String selectedSize = bundle.getString("selectedSize");
        String lastPrice = bundle.getString("LAST_PRICE");
        // A missing LAST_PRICE becomes an empty string, a missing selectedSize stays null, and a
        // missing addToCartResult reads as false.
        if (lastPrice != null) {
            price = lastPrice;
        }
        else {
            price = "";
        }
        this.fragment.getViewModel().onAction(new OnQuickLookResult(addedToCart, selectedSize, price));
    }
}
