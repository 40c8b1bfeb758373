package norbevel;

/**
 * The type that LayoutFragmentBase casts NorbeVelFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface NorbeVelFragment_GeneratedInjector {
}
