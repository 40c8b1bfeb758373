package app.home;

/**
 * The type that LayoutFragmentBase casts LandingPageFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface LandingPageFragment_GeneratedInjector {
}
