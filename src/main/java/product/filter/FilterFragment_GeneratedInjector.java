package product.filter;

/**
 * The fragment component's entry point that injects {@link FilterFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface FilterFragment_GeneratedInjector {
    void injectFilterFragment(FilterFragment fragment);
}
