package app.store.map;

/**
 * The type that LayoutFragmentBase casts StoreMapFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface StoreMapFragment_GeneratedInjector {
}
