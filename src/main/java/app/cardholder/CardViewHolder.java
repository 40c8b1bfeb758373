package app.cardholder;

import androidx.recyclerview.widget.g2_2;

import com.lcw.widget.LcwCardView;

import app.binding.ComponentBinding;

/**
 * The root layout is cast to LcwCardView before it is passed up.
 */
public final class CardViewHolder extends g2_2 {
    public final ComponentBinding holder;

    public CardViewHolder(ComponentBinding holder) {
        super((LcwCardView) holder.rootLayout);
        this.holder = holder;
    }
}
