/*
 * Turns a generated binding into a RecyclerView holder whose item view is the binding's root
 * layout, cast to LcwConstraintLayout.
 */
package app.jaldato.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ComponentViewBinding;

import com.lcw.widget.LcwConstraintLayout;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
   public final ComponentViewBinding binding;

   public BindingViewHolder(ComponentViewBinding binding) {
      super((LcwConstraintLayout)binding.rootLayout);
      this.binding = binding;
   }
}
