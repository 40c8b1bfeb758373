package app.orderdetail.ui;

/**
 * The type that LayoutFragmentBase casts OrderDetailFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface OrderDetailFragment_GeneratedInjector {
}
