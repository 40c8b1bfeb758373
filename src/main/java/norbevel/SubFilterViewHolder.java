/*
 * Pairs a filter row's binding with the NorbeVelFilterAdapter passed in, so code holding the row
 * can reach both. The binding's root is the view handed to RecyclerView.
 */
package norbevel;

import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.databinding.ItemNorbeVelFilterBinding;

/** Row holder for filter items, on the row's binding. */
public final class SubFilterViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stored as given and never called by the holder itself.
     */
    public final NorbeVelFilterAdapter subFilterCallback;
    public final ItemNorbeVelFilterBinding binding;

    public SubFilterViewHolder(NorbeVelFilterAdapter subFilterCallback, ItemNorbeVelFilterBinding binding) {
        super(binding.getRoot());
        this.subFilterCallback = subFilterCallback;
        this.binding = binding;
    }
}
