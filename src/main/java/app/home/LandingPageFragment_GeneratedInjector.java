package app.home;

/**
 * The fragment component's entry point that injects {@link LandingPageFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface LandingPageFragment_GeneratedInjector {
    void injectLandingPageFragment(LandingPageFragment fragment);
}
