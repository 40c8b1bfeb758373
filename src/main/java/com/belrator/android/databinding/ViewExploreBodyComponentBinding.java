package com.belrator.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belrator.android.R;
import com.lcw.widget.LcwTextView;

/** View binding of layout/view_explore_body_component.xml (a merge layout). */
public final class ViewExploreBodyComponentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LcwTextView tvExploreBody;

    @NonNull
    public final LcwTextView tvSizeGuide;

    private ViewExploreBodyComponentBinding(@NonNull View rootView, @NonNull LcwTextView tvExploreBody, @NonNull LcwTextView tvSizeGuide) {
        this.rootView = rootView;
        this.tvExploreBody = tvExploreBody;
        this.tvSizeGuide = tvSizeGuide;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExploreBodyComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_explore_body_component, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewExploreBodyComponentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvExploreBody;
            LcwTextView tvExploreBody = ViewBindings.findChildViewById(rootView, id);
            if (tvExploreBody == null) {
                break missingId;
            }
            id = R.id.tvSizeGuide;
            LcwTextView tvSizeGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeGuide == null) {
                break missingId;
            }
            return new ViewExploreBodyComponentBinding(rootView, tvExploreBody, tvSizeGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
