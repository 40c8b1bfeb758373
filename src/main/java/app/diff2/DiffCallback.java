package app.diff2;

import androidx.recyclerview.widget.DiffUtil;

import app.checkout.adapter3.DiffComparator;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DiffCallback<T> extends DiffUtil.ItemCallback<T> {

    // The comparators' results are read as Booleans: the merged comparators (one class, many kinds)
    // declare a wider result type.
    public final Function2<? super T, ? super T, ?> itemsComparator;
    public final Function2<? super T, ? super T, ?> contentsComparator;

    public DiffCallback() {
        this((Function2) new DiffComparator(17), (Function2) new DiffComparator(18));
    }

    /**
     * Both comparators must return a non-null Boolean, or the unboxing in areContentsTheSame and areItemsTheSame throws.
     */
    public DiffCallback(Function2<? super T, ? super T, ?> itemsComparator,
                        Function2<? super T, ? super T, ?> contentsComparator) {
        this.itemsComparator = itemsComparator;
        this.contentsComparator = contentsComparator;
    }

    /**
     * The form that takes two selectors (the saved cards and profile lists): two rows are the same
     * item when the first selector gives equal values for them, and have the same contents when the
     * second does.
     */
    public DiffCallback(Function1<? super T, ?> itemKey, Function1<? super T, ?> contentKey) {
        this((Function2<? super T, ? super T, ?>) (p0, p1) -> Objects.equals(itemKey.invoke(p0), itemKey.invoke(p1)),
                (Function2<? super T, ? super T, ?>) (p0, p1) -> Objects.equals(contentKey.invoke(p0), contentKey.invoke(p1)));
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
