package app.product2;

/**
 * The type that LayoutFragmentBase casts CombineListFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface CombineListFragment_GeneratedInjector {
}
