package app.store2;

/**
 * The type that LayoutFragmentBase casts StoreStockStatusFragment's fragment component to before it
 * injects the fragment's fields at index 0 (a marker: the base does the injecting).
 */
public interface HomeViewModel_GeneratedInjector {
}
