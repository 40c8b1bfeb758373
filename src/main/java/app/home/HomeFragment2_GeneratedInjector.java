package app.home;

/**
 * The type that LayoutFragmentBase casts HomeFragment2's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface HomeFragment2_GeneratedInjector {
}
