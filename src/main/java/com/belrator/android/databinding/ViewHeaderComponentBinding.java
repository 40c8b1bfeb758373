package com.belrator.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrator.android.R;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;

/** View binding of layout/view_header_component.xml (a merge layout). */
public final class ViewHeaderComponentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LcwImageView ivBack;

    @NonNull
    public final LcwTextView tvHeaderTitle;

    @NonNull
    public final LcwImageView ivEnd;

    @NonNull
    public final LcwView divider;

    private ViewHeaderComponentBinding(@NonNull View rootView, @NonNull LcwImageView ivBack, @NonNull LcwTextView tvHeaderTitle, @NonNull LcwImageView ivEnd, @NonNull LcwView divider) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvHeaderTitle = tvHeaderTitle;
        this.ivEnd = ivEnd;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_header_component, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewHeaderComponentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivBack;
            LcwImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tvHeaderTitle;
            LcwTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }
            id = R.id.ivEnd;
            LcwImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }
            id = R.id.divider;
            LcwView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            return new ViewHeaderComponentBinding(rootView, ivBack, tvHeaderTitle, ivEnd, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
