package app.subcategory;

/**
 * The fragment component's entry point that injects {@link SubcategoryFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface SubcategoryFragment_GeneratedInjector {
    void injectSubcategoryFragment(SubcategoryFragment fragment);
}
