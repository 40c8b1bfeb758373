package pelriro;

/**
 * The fragment component's entry point that injects {@link PelriRoFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface PelriRoFragment_GeneratedInjector {
    void injectPelriRoFragment(PelriRoFragment fragment);
}
