package app.checkout.adapter2;

import androidx.recyclerview.widget.g2_2;

import com.lcw.widget.LcwTextView;

import app.view.binding.ReturnComponentBinding;

public final class TextViewHolder extends g2_2 {
    public final ReturnComponentBinding binding;

    public TextViewHolder(ReturnComponentBinding returnComponentBinding) {
        ReturnComponentBinding returnComponentBinding2 = returnComponentBinding;
        // The binding root must be an LcwTextView, or the cast throws. It becomes the item view.
        LcwTextView lcwTextView = (LcwTextView) returnComponentBinding.root;
        super(lcwTextView);
        this.binding = returnComponentBinding2;
    }
}
