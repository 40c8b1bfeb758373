package app.ordertracking;

/**
 * The type that LayoutFragmentBase casts OrderTrackingFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface OrderTrackingComponent_GeneratedInjector {
}
