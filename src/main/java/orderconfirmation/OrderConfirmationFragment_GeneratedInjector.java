package orderconfirmation;

/**
 * The type that LayoutFragmentBase casts OrderConfirmationFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface OrderConfirmationFragment_GeneratedInjector {
}
