/*
 * RecyclerView view holder wrapping a ReturnComponentBinding whose root is a single LcwTextView.
 */
package app.checkout.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwTextView;

import app.view.binding.ReturnComponentBinding;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final ReturnComponentBinding binding;

    public TextViewHolder(ReturnComponentBinding returnComponentBinding) {
        // The cast throws ClassCastException if the binding root is not an LcwTextView.
        super((LcwTextView) returnComponentBinding.getRoot());
        this.binding = returnComponentBinding;
    }
}
