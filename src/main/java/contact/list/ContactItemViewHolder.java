package contact.list;

import androidx.recyclerview.widget.g2_2;

import app.view.binding.LinearTextBinding;

public final class ContactItemViewHolder extends g2_2 {
    public final AmountInfoDto adapter;
    public final LinearTextBinding itemModel;

    /**
     * The binding's root becomes the item view; the adapter is kept for later use.
     */
    public ContactItemViewHolder(AmountInfoDto amountInfoDto, LinearTextBinding linearTextBinding) {
        super(linearTextBinding.root);
        this.adapter = amountInfoDto;
        this.itemModel = linearTextBinding;
    }
}
