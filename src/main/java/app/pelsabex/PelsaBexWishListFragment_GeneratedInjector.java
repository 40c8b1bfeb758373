package app.pelsabex;

/**
 * The type that LayoutFragmentBase casts PelsaBexWishListFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface PelsaBexWishListFragment_GeneratedInjector {
}
