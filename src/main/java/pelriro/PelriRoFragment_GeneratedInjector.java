package pelriro;

/**
 * The type that LayoutFragmentBase casts PelriRoFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface PelriRoFragment_GeneratedInjector {
}
