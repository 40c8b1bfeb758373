package app.checkout.address7;

/**
 * The type that LayoutFragmentBase casts OrderDetailEditAddressFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface OrderDetailEditAddressFragment_GeneratedInjector {
}
