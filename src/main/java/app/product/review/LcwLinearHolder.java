/*
 * Holder that pairs a StatusButtonAdapter with a StoreComponentBinding and uses the binding's
 * header view as its root.
 */
package app.product.review;

import androidx.recyclerview.widget.g2_2;

import app.view.binding.StoreComponentBinding;

import com.lcw.widget.LcwLinearLayout;

public final class LcwLinearHolder extends g2_2 {
    public final StatusButtonAdapter handler;
    public final StoreComponentBinding binding;

    public LcwLinearHolder(StatusButtonAdapter handler, StoreComponentBinding binding) {
        // The cast throws ClassCastException if headerView is not an LcwLinearLayout.
        super((LcwLinearLayout) binding.headerView);
        this.handler = handler;
        this.binding = binding;
    }
}
