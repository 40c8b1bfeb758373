package com.belrator.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belrator.android.R;
import com.lcw.widget.LcwTextView;

/** View binding of layout/view_product_info_price_component.xml (a merge layout). */
public final class ViewProductInfoPriceComponentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LcwTextView tvProductTitle;

    @NonNull
    public final LcwTextView tvFirstPrice;

    @NonNull
    public final LcwTextView tvPrice;

    @NonNull
    public final LcwTextView tvRatingCount;

    private ViewProductInfoPriceComponentBinding(@NonNull View rootView, @NonNull LcwTextView tvProductTitle,
            @NonNull LcwTextView tvFirstPrice, @NonNull LcwTextView tvPrice, @NonNull LcwTextView tvRatingCount) {
        this.rootView = rootView;
        this.tvProductTitle = tvProductTitle;
        this.tvFirstPrice = tvFirstPrice;
        this.tvPrice = tvPrice;
        this.tvRatingCount = tvRatingCount;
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
        int id = R.id.tvProductTitle;
        LcwTextView tvProductTitle = rootView.findViewById(id);
        if (tvProductTitle != null) {
            id = R.id.tvFirstPrice;
            LcwTextView tvFirstPrice = rootView.findViewById(id);
            if (tvFirstPrice != null) {
                id = R.id.tvPrice;
                LcwTextView tvPrice = rootView.findViewById(id);
                if (tvPrice != null) {
                    id = R.id.tvRatingCount;
                    LcwTextView tvRatingCount = rootView.findViewById(id);
                    if (tvRatingCount != null) {
                        return new ViewProductInfoPriceComponentBinding(rootView, tvProductTitle, tvFirstPrice, tvPrice, tvRatingCount);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
