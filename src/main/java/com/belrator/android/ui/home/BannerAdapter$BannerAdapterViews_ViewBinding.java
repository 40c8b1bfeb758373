/*
 * Binds the single image view of a banner page holder to the page layout and clears it again on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.belrator.android.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class BannerAdapter$BannerAdapterViews_ViewBinding implements Unbinder {

    private BannerAdapter.BannerAdapterViews target;

    public BannerAdapter$BannerAdapterViews_ViewBinding(BannerAdapter.BannerAdapterViews target, View source) {
        this.target = target;

        // Fails if the inflated page has no item_banner_pager_image view.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_banner_pager_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        BannerAdapter.BannerAdapterViews target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
