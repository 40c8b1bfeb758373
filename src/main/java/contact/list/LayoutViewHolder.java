/*
 * A RecyclerView view holder built on a BottomSheetBinding. The binding's root is cast to
 * LcwConstraintLayout before it becomes the item view, so a root of any other type throws
 * ClassCastException at construction.
 */
package contact.list;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwConstraintLayout;

import app.view.binding.BottomSheetBinding;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final ContactListAdapter adapter;
    public final BottomSheetBinding binding;

    public LayoutViewHolder(ContactListAdapter amountInfoDto, BottomSheetBinding bottomSheetBinding) {
        super((LcwConstraintLayout) bottomSheetBinding.getRoot());
        this.adapter = amountInfoDto;
        this.binding = bottomSheetBinding;
    }
}
