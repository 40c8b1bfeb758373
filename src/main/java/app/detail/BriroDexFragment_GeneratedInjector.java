package app.detail;

/**
 * The type that LayoutFragmentBase casts BriroDexFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface BriroDexFragment_GeneratedInjector {
}
