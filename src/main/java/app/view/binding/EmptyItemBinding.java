/*
 * Wraps a single-view row from item_empty whose root is itself an LcwView. The two-argument
 * inflate tags it variant 0 and inflateSecondary tags it variant 1. The three-argument inflate
 * delegates to the first and may attach the result. getRoot returns the view for either variant.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcw.widget.LcwView;
import com.belrator.android.R;
import androidx.viewbinding.ViewBinding;

public final class EmptyItemBinding implements ViewBinding {
    // Identifies which of the shared layouts this binding was created for
    public final int variant;
    public final LcwView rootView;

    public EmptyItemBinding(LcwView rootView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    /** The three-argument form CheckoutAdapter calls; attachToParent adds the row to parent. */
    public static EmptyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegating keeps the variant at 0 and keeps the same inflate-then-attach order as the
        // other bindings.
        EmptyItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(binding.rootView);
        }
        return binding;
    }

    public static EmptyItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_empty, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root element must be an LcwView, or this cast throws ClassCastException.
        return new EmptyItemBinding((LcwView) rootView, 0);
    }

    /**
     * Uses the same layout and checks as inflate; only the stored variant differs.
     */
    public static EmptyItemBinding inflateSecondary(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_empty, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyItemBinding((LcwView) rootView, 1);
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }


}
