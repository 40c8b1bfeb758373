package app.speech;

/**
 * The fragment component's entry point that injects {@link SpeechSearchFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface SpeechSearchFragment_GeneratedInjector {
    void injectSpeechSearchFragment(SpeechSearchFragment fragment);
}
