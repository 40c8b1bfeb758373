package contact.list;

import androidx.recyclerview.widget.g2_2;

import com.lcw.widget.LcwConstraintLayout;

import app.view.binding.BottomSheetBinding;

public final class LayoutViewHolder extends g2_2 {
    public final AmountInfoDto adapter;
    public final BottomSheetBinding binding;

    public LayoutViewHolder(AmountInfoDto amountInfoDto, BottomSheetBinding bottomSheetBinding) {
        // The root is cast to LcwConstraintLayout first. Any other root type throws
        // ClassCastException.
        super((LcwConstraintLayout) bottomSheetBinding.root);
        this.adapter = amountInfoDto;
        this.binding = bottomSheetBinding;
    }
}
