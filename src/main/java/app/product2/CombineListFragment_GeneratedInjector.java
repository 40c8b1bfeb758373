package app.product2;

/**
 * The fragment component's entry point that injects {@link CombineListFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface CombineListFragment_GeneratedInjector {
    void injectCombineListFragment(CombineListFragment fragment);
}
