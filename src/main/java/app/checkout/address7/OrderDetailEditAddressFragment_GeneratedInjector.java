package app.checkout.address7;

/**
 * The fragment component's entry point that injects {@link OrderDetailEditAddressFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface OrderDetailEditAddressFragment_GeneratedInjector {
    void injectOrderDetailEditAddressFragment(OrderDetailEditAddressFragment fragment);
}
