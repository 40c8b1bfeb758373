package app.diff2;

import androidx.recyclerview.widget.d_2;

import app.checkout.adapter3.DiffComparator;

import functions.Function2;

public final class DiffCallback extends d_2 {

    public final Function2 itemsComparator;
    public final Function2 contentsComparator;

    public DiffCallback() {
        this(new DiffComparator(17), new DiffComparator(18));
    }

    /**
     * Both comparators must return a non-null Boolean, or the casts in b and d throw.
     */
    public DiffCallback(Function2 itemsComparator,
                        Function2 contentsComparator) {
        this.itemsComparator = itemsComparator;
        this.contentsComparator = contentsComparator;
    }

    /**
     * Delegates to contentsComparator; d below uses itemsComparator.
     */
    @Override
    public final boolean b(Object p0, Object p1) {
        return ((Boolean) contentsComparator.invoke(p0, p1)).booleanValue();
    }

    @Override
    public final boolean d(Object p0, Object p1) {
        return ((Boolean) itemsComparator.invoke(p0, p1)).booleanValue();
    }

}
