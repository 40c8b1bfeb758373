package norbevel;

/**
 * The fragment component's entry point that injects {@link NorbeVelFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface NorbeVelFragment_GeneratedInjector {
    void injectNorbeVelFragment(NorbeVelFragment fragment);
}
