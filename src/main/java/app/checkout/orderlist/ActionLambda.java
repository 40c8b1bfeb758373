/*
 * Serves as a no-argument callback for the order list fragment whose result depends on classId. Id
 * 0 builds the list adapter, while ids 1, 2 and every other value each send one fixed event object
 * to the fragment's view model and return Unit.
 */
package app.checkout.orderlist;

import app.reflect.KProperty;

import checkout.ui.adapter.OrderListAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionLambda implements Function0 {
    public final int classId;
    public final OrderListFragment fragment;

    public ActionLambda(OrderListFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        OrderListFragment fragment = this.fragment;
        switch (this.classId) {
            case 0:
                KProperty[] properties = OrderListFragment.properties;
                // The three click handlers share the fragment and differ only by their index: 0, 1
                // and 2.
                return new OrderListAdapter(new OrderListClickHandler(fragment, 0), new OrderListClickHandler(fragment, 1), new OrderListClickHandler(fragment, 2));
            case 1:
                KProperty[] properties2 = OrderListFragment.properties;
                fragment.getViewModel().onEvent(AmountInfoDtoSerializer.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                KProperty[] properties3 = OrderListFragment.properties;
                fragment.getViewModel().onEvent(CheckoutArgs.INSTANCE);
                return Unit.INSTANCE;
            default:
                KProperty[] properties4 = OrderListFragment.properties;
                fragment.getViewModel().onEvent(CardPointInfo.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
