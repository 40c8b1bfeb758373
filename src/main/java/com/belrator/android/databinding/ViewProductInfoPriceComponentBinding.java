package com.belrator.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belrator.android.R;

/** View binding of layout/view_product_info_price_component.xml (a merge layout). */
public final class ViewProductInfoPriceComponentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewProductInfoPriceComponentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductInfoPriceComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_product_info_price_component, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewProductInfoPriceComponentBinding bind(@NonNull View rootView) {
        return new ViewProductInfoPriceComponentBinding(rootView);
    }
}
