/*
 * Keeps a CheckBoxItemBinding for one list row; the binding's root is passed up as the row view
 * that RecyclerView recycles.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CheckBoxItemBinding;

public final class CheckBoxItemHolder extends RecyclerView.ViewHolder {
    public final CheckBoxItemBinding binding;

    public CheckBoxItemHolder(EditFavoriteAdapter editFavoriteAdapter, CheckBoxItemBinding checkBoxItemBinding) {
        super(checkBoxItemBinding.root);
        this.binding = checkBoxItemBinding;
    }

}
