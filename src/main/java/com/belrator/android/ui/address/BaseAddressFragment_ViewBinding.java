/*
 * Looks up the six form views of BaseAddressFragment by id in the inflated layout and assigns them
 * to its fields, then clears them on unbind. Each lookup throws through ButterKnife if the view is
 * absent or has another type.
 */
package com.belrator.android.ui.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwFloatingTitleSpinner;

/**
 * BaseAddressFragment view binding.
 */
public class BaseAddressFragment_ViewBinding implements Unbinder {

    private BaseAddressFragment target;

    public BaseAddressFragment_ViewBinding(BaseAddressFragment target, View source) {
        this.target = target;
        target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner,
                "field 'citySpinner'", LcwFloatingTitleSpinner.class);
        target.countySpinner = Utils.findRequiredViewAsType(source, R.id.county_spinner,
                "field 'countySpinner'", LcwFloatingTitleSpinner.class);
        target.addressDefinition = Utils.findRequiredViewAsType(source, R.id.address_definition,
                "field 'addressDefinition'", LcwFloatingTitleEditText.class);
        target.nameAndLastname = Utils.findRequiredViewAsType(source, R.id.nameAndLastname,
                "field 'nameAndLastname'", LcwFloatingTitleEditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'",
                LcwFloatingTitleEditText.class);
        target.fullAddress = Utils.findRequiredViewAsType(source, R.id.address_full,
                "field 'fullAddress'", LcwFloatingTitleEditText.class);
    }

    @Override
    public void unbind() {
        BaseAddressFragment target = this.target;
        // A second unbind sees a null target and throws rather than clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared.
        this.target = null;
        // After this point the fragment's view fields are null, so the spinner listeners,
        // fillFields and validate must not run after unbind.
        target.citySpinner = null;
        target.countySpinner = null;
        target.addressDefinition = null;
        target.nameAndLastname = null;
        target.phone = null;
        target.fullAddress = null;
    }
}
