package orderconfirmation;

/**
 * The fragment component's entry point that injects {@link OrderConfirmationFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface OrderConfirmationFragment_GeneratedInjector {
    void injectOrderConfirmationFragment(OrderConfirmationFragment fragment);
}
