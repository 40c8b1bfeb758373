package app.message.ui;

import androidx.recyclerview.widget.g2_2;

import com.lcw.widget.LcwLinearLayout;

import app.view.binding.BottomSheetBinding;

public final class LinearViewHolder extends g2_2 {
    public final BottomSheetBinding binding;
    public final ShareIconAdapter owner;

    public LinearViewHolder(ShareIconAdapter shareIconAdapter, BottomSheetBinding bottomSheetBinding) {
        ShareIconAdapter shareIconAdapter2 = shareIconAdapter;
        BottomSheetBinding bottomSheetBinding2 = bottomSheetBinding;
        this.owner = shareIconAdapter2;
        // The binding root must be an LcwLinearLayout, or the cast throws. It becomes the holder's
        // item view.
        LcwLinearLayout lcwLinearLayouts = (LcwLinearLayout) bottomSheetBinding.root;
        super(lcwLinearLayouts);
        this.binding = bottomSheetBinding2;
    }
}
