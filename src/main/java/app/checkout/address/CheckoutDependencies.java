package app.checkout.address;

/**
 * The fragment component's type for the order address form: HiltBaseFragment casts its component
 * to it before injecting OrderDetailAddressChildFragment. Marker interface with no members.
 */
public interface CheckoutDependencies {}
