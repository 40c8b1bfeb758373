package app.detail;

/**
 * The fragment component's entry point that injects {@link BriroDexFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface BriroDexFragment_GeneratedInjector {
    void injectBriroDexFragment(BriroDexFragment fragment);
}
