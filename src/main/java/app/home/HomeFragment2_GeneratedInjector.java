package app.home;

/**
 * The fragment component's entry point that injects {@link HomeFragment2}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface HomeFragment2_GeneratedInjector {
    void injectHomeFragment2(HomeFragment2 fragment);
}
