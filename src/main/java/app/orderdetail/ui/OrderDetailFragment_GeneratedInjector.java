package app.orderdetail.ui;

import orderdetail.ui.OrderDetailFragment;

/**
 * The fragment component's entry point that injects {@link OrderDetailFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface OrderDetailFragment_GeneratedInjector {
    void injectOrderDetailFragment(OrderDetailFragment fragment);
}
