/*
 * Binds the fragment's recyclerView field to the view with id addresses_recyclerview, and
 * ButterKnife throws if that view is missing or has the wrong type. unbind clears both the field
 * and the target, and a second call to unbind throws IllegalStateException.
 */
package com.belrator.android.ui.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

/**
 * AddressListFragment view binding.
 */
public class AddressListFragment_ViewBinding implements Unbinder {

    private AddressListFragment target;

    public AddressListFragment_ViewBinding(AddressListFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.addresses_recyclerview,
                "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddressListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
    }
}
