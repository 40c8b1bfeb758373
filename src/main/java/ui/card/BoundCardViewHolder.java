/*
 * RecyclerView view holder whose item view is the root layout of a ComponentViewBinding. It keeps
 * that binding together with a CardController for later use.
 */
package ui.card;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.ComponentViewBinding;

import com.lcw.widget.LcwCardView;

public final class BoundCardViewHolder extends RecyclerView.ViewHolder {
	public final ComponentViewBinding item;
	public final CardController controller;
	
	public BoundCardViewHolder(CardController controller, ComponentViewBinding item) {
		// The cast requires rootLayout to be an instance of the imported card view class, or the
		// constructor throws ClassCastException.
		super((LcwCardView) item.rootLayout);
		this.controller = controller;
		this.item = item;
	}
}
