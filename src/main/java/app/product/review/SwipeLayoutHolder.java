/*
 * RecyclerView view holder that pairs a WaitingEvaluationAdapter with a PaymentMethodBinding and
 * is rooted at the binding's swipe layout.
 */
package app.product.review;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.PaymentMethodBinding;

import com.lcw.uicomponent.swipereveallayout.SwipeLayout;

public final class SwipeLayoutHolder extends RecyclerView.ViewHolder {
    public final WaitingEvaluationAdapter handler;
    public final PaymentMethodBinding binding;

    public SwipeLayoutHolder(WaitingEvaluationAdapter handler, PaymentMethodBinding binding) {
        // The cast requires swipeLayout to be a SwipeLayout, or it throws ClassCastException.
        super((SwipeLayout) binding.swipeLayout);
        this.handler = handler;
        this.binding = binding;
    }
}
