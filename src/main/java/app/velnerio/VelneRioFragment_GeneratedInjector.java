package app.velnerio;

import velnerio.VelneRioFragment;

/**
 * The fragment component's entry point that injects {@link VelneRioFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface VelneRioFragment_GeneratedInjector {
    void injectVelneRioFragment(VelneRioFragment fragment);
}
