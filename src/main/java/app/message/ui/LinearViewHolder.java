/*
 * RecyclerView view holder for a share icon row. It keeps the row's BottomSheetBinding and the
 * ShareIconAdapter passed in, so code binding the row can reach both its views and the adapter.
 */
package app.message.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwLinearLayout;

import app.view.binding.BottomSheetBinding;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final BottomSheetBinding binding;
    public final ShareIconAdapter owner;

    public LinearViewHolder(ShareIconAdapter shareIconAdapter, BottomSheetBinding bottomSheetBinding) {
        // The binding root must be an LcwLinearLayout, or this cast throws ClassCastException.
        super((LcwLinearLayout) bottomSheetBinding.getRoot());
        ShareIconAdapter shareIconAdapter2 = shareIconAdapter;
        BottomSheetBinding bottomSheetBinding2 = bottomSheetBinding;
        this.owner = shareIconAdapter2;
        this.binding = bottomSheetBinding2;
    }
}
