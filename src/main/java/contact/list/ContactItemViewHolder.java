/*
 * A RecyclerView view holder for ContactListAdapter rows. The LinearTextBinding's root becomes the
 * item view, and both the adapter and the binding are kept in final fields.
 */
package contact.list;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.LinearTextBinding;

public final class ContactItemViewHolder extends RecyclerView.ViewHolder {
    public final ContactListAdapter adapter;
    public final LinearTextBinding itemModel;

    public ContactItemViewHolder(ContactListAdapter amountInfoDto, LinearTextBinding linearTextBinding) {
        super(linearTextBinding.root);
        this.adapter = amountInfoDto;
        this.itemModel = linearTextBinding;
    }
}
