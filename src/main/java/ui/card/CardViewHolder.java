/*
 * RecyclerView view holder that keeps an ItemRuleBinding, whose root view becomes the item view.
 */
package ui.card;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRuleBinding;

import com.lcw.widget.LcwCardView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
	public final ItemRuleBinding binding;
	
	public CardViewHolder(ItemRuleBinding binding) {
		// getRoot must return an instance of the imported card view class, or this cast throws
		// ClassCastException.
		super((LcwCardView) binding.getRoot());
		this.binding = binding;
	}
}
