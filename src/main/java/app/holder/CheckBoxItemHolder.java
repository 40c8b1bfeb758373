package app.holder;

import androidx.recyclerview.widget.g2_2;

import app.binding2.CheckBoxItemBinding;

public final class CheckBoxItemHolder extends g2_2 {
    public final CheckBoxItemBinding binding;

    /**
     * Keeps the binding so its views can be filled, and hands its root to the superclass.
     */
    public CheckBoxItemHolder(EditFavoriteAdapter editFavoriteAdapter, CheckBoxItemBinding checkBoxItemBinding) {
        super(checkBoxItemBinding.root);
        this.binding = checkBoxItemBinding;
    }

}
