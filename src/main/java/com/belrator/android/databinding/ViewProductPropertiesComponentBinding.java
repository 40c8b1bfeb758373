package com.belrator.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belrator.android.R;
import com.lcw.widget.LcwRecyclerView;

/** View binding of layout/view_product_properties_component.xml (a merge layout): the properties' sections list. */
public final class ViewProductPropertiesComponentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /** The list of the product's property sections. */
    @NonNull
    public final LcwRecyclerView rvProductProperties;

    private ViewProductPropertiesComponentBinding(@NonNull View rootView, @NonNull LcwRecyclerView rvProductProperties) {
        this.rootView = rootView;
        this.rvProductProperties = rvProductProperties;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductPropertiesComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_product_properties_component, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewProductPropertiesComponentBinding bind(@NonNull View rootView) {
        LcwRecyclerView rvProductProperties = rootView.findViewById(R.id.rvProductProperties);
        if (rvProductProperties == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rvProductProperties)));
        }
        return new ViewProductPropertiesComponentBinding(rootView, rvProductProperties);
    }
}
