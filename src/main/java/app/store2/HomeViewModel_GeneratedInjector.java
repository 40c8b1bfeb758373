package app.store2;

/**
 * The fragment component's entry point that injects {@link StoreStockStatusFragment}'s fields;
 * LayoutFragmentBase casts its component to this type at index 0 before it injects.
 */
public interface HomeViewModel_GeneratedInjector {
    void injectStoreStockStatusFragment(StoreStockStatusFragment fragment);
}
