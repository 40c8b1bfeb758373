/*
 * Zero-argument callback bound to a combine list fragment; its index picks the action that invoke
 * runs.
 */
package app.product2;

import kotlin.Unit;

import app.peltedor.ui2.ReferenceCallback;

import kotlin.jvm.functions.Function0;


import app.combinelist.adapter.CombineListAdapter;

public final class CombineActionInvoker implements Function0 {
    public final int index;
    public final CombineListFragment presenter;

    public CombineActionInvoker(CombineListFragment combineListFragment, int i) {
        this.index = i;
        this.presenter = combineListFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        CombineListFragment combineListFragment = this.presenter;
        // Index 0 sends ScreenOpenedEvent and index 1 sends RefreshRequestedEvent to the view
        // model, each returning Unit. Any other index returns a new CombineListAdapter whose
        // callback refers to the fragment's openCombineDetail, so the type of the returned value
        // depends on index.
        switch (i) {
            case 0:
                combineListFragment.getViewModel().onEvent(ScreenOpenedEvent.INSTANCE);
                return unit;
            case 1:
                combineListFragment.getViewModel().onEvent(RefreshRequestedEvent.INSTANCE);
                return unit;
            default:
                return new CombineListAdapter(new ReferenceCallback(1, combineListFragment, CombineListFragment.class, "openCombineDetail", "openCombineDetail(Lcom/lcw/feature/product/domain/model/combineList/CombineListItemUiModel;)V", 0, 21));
        }
    }
}
