package app.velnerio;

/**
 * The type that LayoutFragmentBase casts VelneRioFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface VelneRioFragment_GeneratedInjector {
}
