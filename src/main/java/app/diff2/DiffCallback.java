package app.diff2;

import androidx.recyclerview.widget.DiffUtil;

import app.checkout.adapter3.DiffComparator;

import kotlin.jvm.functions.Function2;

public final class DiffCallback<T> extends DiffUtil.ItemCallback<T> {

    public final Function2<? super T, ? super T, Boolean> itemsComparator;
    public final Function2<? super T, ? super T, Boolean> contentsComparator;

    public DiffCallback() {
        this((Function2) new DiffComparator(17), (Function2) new DiffComparator(18));
    }

    /**
     * Both comparators must return a non-null Boolean, or the unboxing in areContentsTheSame and areItemsTheSame throws.
     */
    public DiffCallback(Function2<? super T, ? super T, Boolean> itemsComparator,
                        Function2<? super T, ? super T, Boolean> contentsComparator) {
        this.itemsComparator = itemsComparator;
        this.contentsComparator = contentsComparator;
    }

    /**
     * Delegates to contentsComparator; areItemsTheSame below uses itemsComparator.
     */
    @Override
    public final boolean areContentsTheSame(T p0, T p1) {
        return contentsComparator.invoke(p0, p1).booleanValue();
    }

    @Override
    public final boolean areItemsTheSame(T p0, T p1) {
        return itemsComparator.invoke(p0, p1).booleanValue();
    }

}
