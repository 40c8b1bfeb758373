package app.ordertracking;

/**
 * The fragment component's entry point that injects {@link OrderTrackingFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface OrderTrackingComponent_GeneratedInjector {
    void injectOrderTrackingFragment(OrderTrackingFragment fragment);
}
