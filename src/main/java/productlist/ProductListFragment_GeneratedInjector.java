package productlist;

/**
 * The type that LayoutFragmentBase casts ProductListFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface ProductListFragment_GeneratedInjector {
}
