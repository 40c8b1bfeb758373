/*
 * RecyclerView row holder that keeps the row's binding and the product adapter that owns it. The
 * item view is the binding's root layout.
 */
package norbevel;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ComponentViewBinding;

public final class IxtaDorViewHolder extends RecyclerView.ViewHolder {

    public final NorbeVelProductAdapter callback;
    public final ComponentViewBinding binding;

    public IxtaDorViewHolder(NorbeVelProductAdapter norbeVelProductAdapter, ComponentViewBinding itemBinding) {
        // The root layout must be a ConstraintLayout, or this cast throws.
        super((ConstraintLayout) itemBinding.rootLayout);
        this.callback = norbeVelProductAdapter;
        this.binding = itemBinding;
    }
}
