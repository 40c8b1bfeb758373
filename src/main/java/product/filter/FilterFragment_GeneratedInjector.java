package product.filter;

/**
 * The type that LayoutFragmentBase casts FilterFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface FilterFragment_GeneratedInjector {
}
