/*
 * Wires the fragment's two spinners, header image and texts, search button and near-stores row to
 * views in the inflated layout, and sets them all back to null on unbind. Each lookup requires the
 * view to exist and have the stated type, so a layout that lacks one of these ids fails when
 * binding starts, not later when the fragment first touches the view.
 */
package com.belrator.android.ui.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwFloatingTitleSpinner;

public class StoreDeliveryFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared on the first unbind. Its null state is how a repeated
     * unbind is detected.
     */
    private StoreDeliveryFragment target;

    public StoreDeliveryFragment_ViewBinding(StoreDeliveryFragment target, View source) {
        this.target = target;

        // Each field is filled straight from the source view by id. The quoted field name appears
        // in the error if the lookup fails.
        target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'",
                LcwFloatingTitleSpinner.class);
        target.countySpinner = Utils.findRequiredViewAsType(source, R.id.county_spinner, "field 'countySpinner'",
                LcwFloatingTitleSpinner.class);
        target.topImageView = Utils.findRequiredViewAsType(source, R.id.search_near_stores_top_image, "field 'topImageView'",
                ImageView.class);
        target.topTextView = Utils.findRequiredViewAsType(source, R.id.search_near_stores_top_text, "field 'topTextView'",
                TextView.class);
        target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.search_near_stores_body_text, "field 'bodyTextView'",
                TextView.class);
        target.searchStore = Utils.findRequiredViewAsType(source, R.id.search_store, "field 'searchStore'",
                LcwButton.class);
        target.searchNearStores = Utils.findRequiredViewAsType(source, R.id.search_near_stores, "field 'searchNearStores'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StoreDeliveryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so a second call to unbind reaches
        // the exception above.
        this.target = null;

        target.citySpinner = null;
        target.countySpinner = null;
        target.topImageView = null;
        target.topTextView = null;
        target.bodyTextView = null;
        target.searchStore = null;
        target.searchNearStores = null;
    }
}
