package app.home.presentation;

/**
 * The type that LayoutFragmentBase casts HomeTabFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface HomeTabFragment_GeneratedInjector {
}
