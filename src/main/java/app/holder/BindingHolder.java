package app.holder;

import androidx.recyclerview.widget.g2_2;

import app.view.binding.RecyclerTextBinding;

public final class BindingHolder extends g2_2 {
    public final RecyclerTextBinding binding;

    /**
     * Keeps the binding for view access and passes its root to the superclass.
     */
    public BindingHolder(SimplifiedCollectionAdapter xsElementsTreeFragment, RecyclerTextBinding recyclerTextBinding) {
        super(recyclerTextBinding.root);
        this.binding = recyclerTextBinding;
    }

}
