/*
 * Function0 that passes one component item to the adapter's item-click handler when invoked, and
 * returns Unit.
 */
package app.catalog.menu;

import adapters.MultiTypeSelectionAdapter;

import com.lcw.feature.precheckout.domain.model.LcwComponentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final MultiTypeSelectionAdapter adapter;
    public final LcwComponentItem item;

    public ItemClickAction(MultiTypeSelectionAdapter adapter, LcwComponentItem item, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so caseIndex does not change the result. The handler is
        // read at call time, so one set after construction is used. It is cast to Function1, and a
        // handler of another type throws ClassCastException.
        switch (caseIndex) {
            case 0:
                ((Function1) this.adapter.getOnItemClick()).invoke(this.item);
                return Unit.INSTANCE;
            default:
                ((Function1) this.adapter.getOnItemClick()).invoke(this.item);
                return Unit.INSTANCE;
        }
    }

    public final int caseIndex;
}
