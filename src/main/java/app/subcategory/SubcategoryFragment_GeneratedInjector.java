package app.subcategory;

/**
 * The type that LayoutFragmentBase casts SubcategoryFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface SubcategoryFragment_GeneratedInjector {
}
