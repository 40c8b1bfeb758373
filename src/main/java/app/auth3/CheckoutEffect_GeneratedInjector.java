package app.auth3;

/**
 * The type that LayoutFragmentBase casts AuthFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface CheckoutEffect_GeneratedInjector {
}
