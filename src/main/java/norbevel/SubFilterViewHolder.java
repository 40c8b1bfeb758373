package norbevel;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ComponentBinding;

import com.lcw.widget.LcwLinearLayout;

/**
 * Row holder for filter items. The binding root must be an LcwLinearLayout, or construction fails
 * with ClassCastException.
 */
public final class SubFilterViewHolder extends RecyclerView.ViewHolder {
    public final NorbeVelFilterAdapter subFilterCallback;
    public final ComponentBinding binding;

    public SubFilterViewHolder(NorbeVelFilterAdapter subFilterCallback, ComponentBinding binding) {
        super((LcwLinearLayout) binding.rootLayout);
        this.subFilterCallback = subFilterCallback;
        this.binding = binding;
    }
}
