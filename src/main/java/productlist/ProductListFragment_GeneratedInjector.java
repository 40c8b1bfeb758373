package productlist;

/**
 * The fragment component's entry point that injects {@link ProductListFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface ProductListFragment_GeneratedInjector {
    void injectProductListFragment(ProductListFragment fragment);
}
