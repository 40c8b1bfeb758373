/*
 * Turns scroll movement of a NestedScrollView and a fragment result into events posted to the
 * VelneRioFragment's view model. Scroll handling compares the new and the old vertical offsets.
 * Result handling copies three bundle values into an OnQuickLookResult.
 */
package velnerio;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentResultListener;

import kotlin.reflect.KProperty;

public final class ProductScrollListener implements FragmentResultListener, NestedScrollView.OnScrollChangeListener {
    public final VelneRioFragment viewModel;

    public ProductScrollListener(VelneRioFragment velneRioFragment) {
        this.viewModel = velneRioFragment;
    }

    /**
     * i is the new vertical offset and i2 the old one. Each matching rule posts its own event, so
     * one call can post more than once. For example, scrolling up from 30 to 0 posts
     * OutfitSkuSelectedEvent twice: once for moving up and once for reaching the top.
     */
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int i2) {
        KProperty[] kPropertyArr = VelneRioFragment.bindingProperties;
        VelneRioFragment velneRioFragment = this.viewModel;
        // A downward move counts only past 80, so moving from 50 to 70 posts nothing.
        if (i > i2 && i > 80) {
            velneRioFragment.getViewModel().post(HideBottomNavigationEvent.INSTANCE);
        }
        if (i < i2) {
            velneRioFragment.getViewModel().post(OutfitSkuSelectedEvent.INSTANCE);
        }
        if (i == 0) {
            velneRioFragment.getViewModel().post(OutfitSkuSelectedEvent.INSTANCE);
        }
        // The bottom is reached when the offset equals child height minus viewport height, for
        // example 2000 − 800 = 1200. This needs a first child, because getChildAt(0) returns null
        // when there is none.
        if (i == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            velneRioFragment.getViewModel().post(HideBottomNavigationEvent.INSTANCE);
        }
    }

    /**
     * A missing addToCartResult reads as false, a missing selectedSize stays null, and a missing
     * LAST_PRICE becomes an empty string. The request key str is not checked.
     */
    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        KProperty[] kPropertyArr = VelneRioFragment.bindingProperties;
        boolean z2 = bundle.getBoolean("addToCartResult");
        String string = bundle.getString("selectedSize");
        String string2 = bundle.getString("LAST_PRICE");
        if (string2 == null) {
            string2 = "";
        }
        this.viewModel.getViewModel().post(new OnQuickLookResult(z2, string, string2));
    }
}
