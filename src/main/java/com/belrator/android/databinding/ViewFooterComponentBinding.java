package com.belrator.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrator.android.R;
import com.lcw.widget.LcwButtonPrimary;

/** View binding of layout/view_footer_component.xml (a merge layout). */
public final class ViewFooterComponentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LcwButtonPrimary btFooter;

    private ViewFooterComponentBinding(@NonNull View rootView, @NonNull LcwButtonPrimary btFooter) {
        this.rootView = rootView;
        this.btFooter = btFooter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFooterComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_footer_component, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewFooterComponentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btFooter;
            LcwButtonPrimary btFooter = ViewBindings.findChildViewById(rootView, id);
            if (btFooter == null) {
                break missingId;
            }
            return new ViewFooterComponentBinding(rootView, btFooter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
