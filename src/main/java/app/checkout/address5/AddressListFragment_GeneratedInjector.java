package app.checkout.address5;

/**
 * The type that LayoutFragmentBase casts AddressListFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface AddressListFragment_GeneratedInjector {
}
