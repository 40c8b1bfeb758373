package app.speech;

/**
 * The type that LayoutFragmentBase casts SpeechSearchFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface SpeechSearchFragment_GeneratedInjector {
}
