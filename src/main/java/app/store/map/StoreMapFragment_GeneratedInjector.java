package app.store.map;

/**
 * The fragment component's entry point that injects {@link StoreMapFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface StoreMapFragment_GeneratedInjector {
    void injectStoreMapFragment(StoreMapFragment fragment);
}
