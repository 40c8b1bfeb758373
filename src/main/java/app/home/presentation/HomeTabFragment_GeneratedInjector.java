package app.home.presentation;

/**
 * The fragment component's entry point that injects {@link HomeTabFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface HomeTabFragment_GeneratedInjector {
    void injectHomeTabFragment(HomeTabFragment fragment);
}
