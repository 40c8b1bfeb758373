package app.cardholder;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.widget.LcwCardView;

import app.binding.ComponentBinding;
import app.binding.ItemRuleBinding;

/**
 * The root layout is cast to LcwCardView before it is passed up. The product tag row of
 * OrderDetailAdapter holds an ItemRuleBinding (binding), other rows a ComponentBinding (holder).
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ComponentBinding holder;
    public final ItemRuleBinding binding;

    public CardViewHolder(ComponentBinding holder) {
        super((LcwCardView) holder.rootLayout);
        this.holder = holder;
        this.binding = null;
    }

    public CardViewHolder(ItemRuleBinding binding) {
        super((LcwCardView) binding.getRoot());
        this.holder = null;
        this.binding = binding;
    }
}
