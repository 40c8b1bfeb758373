/*
 * Wraps a RecyclerTextBinding so a list row can reach its views; the binding's rootView becomes
 * the ViewHolder's item view.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.RecyclerTextBinding;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public final RecyclerTextBinding binding;

    public BindingHolder(SimplifiedCollectionAdapter xsElementsTreeFragment, RecyclerTextBinding recyclerTextBinding) {
        super(recyclerTextBinding.rootView);
        this.binding = recyclerTextBinding;
    }

}
