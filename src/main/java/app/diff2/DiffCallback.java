package app.diff2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function2;

public final class DiffCallback<T> extends DiffUtil.ItemCallback<T> {

    public final Function2 itemsComparator;
    public final Function2 contentsComparator;

    public DiffCallback() {
        // With no comparators, no two items are the same and no contents are equal.
        this((first, second) -> false, (first, second) -> false);
    }

    /**
     * Both comparators must return a non-null Boolean, or the casts below throw.
     */
    public DiffCallback(Function2 itemsComparator,
                        Function2 contentsComparator) {
        this.itemsComparator = itemsComparator;
        this.contentsComparator = contentsComparator;
    }

    /**
     * Delegates to contentsComparator; areItemsTheSame below uses itemsComparator.
     */
    @Override
    public final boolean areContentsTheSame(T p0, T p1) {
        return ((Boolean) contentsComparator.invoke(p0, p1)).booleanValue();
    }

    @Override
    public final boolean areItemsTheSame(T p0, T p1) {
        return ((Boolean) itemsComparator.invoke(p0, p1)).booleanValue();
    }

}
