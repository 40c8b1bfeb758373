package app.checkout.address5;

/**
 * The fragment component's entry point that injects {@link AddressListFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface AddressListFragment_GeneratedInjector {
    void injectAddressListFragment(AddressListFragment fragment);
}
