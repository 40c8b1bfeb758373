package app.checkout.returns;

/**
 * The type that LayoutFragmentBase casts ReturnOptionFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface ReturnOptionFragment_GeneratedInjector {
}
