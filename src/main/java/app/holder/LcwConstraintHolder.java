/*
 * Keeps an OrderItemBinding for one row; its root is cast to LcwConstraintLayout and used as the
 * item view, and construction throws ClassCastException if root is another type.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.OrderItemBinding;

import com.lcw.widget.LcwConstraintLayout;

public final class LcwConstraintHolder extends RecyclerView.ViewHolder {

    public final OrderItemBinding binding;

    public LcwConstraintHolder(OrderItemAdapter orderItemAdapter, OrderItemBinding orderItemBinding) {
        super((LcwConstraintLayout) orderItemBinding.root);
        this.binding = orderItemBinding;
    }
}
