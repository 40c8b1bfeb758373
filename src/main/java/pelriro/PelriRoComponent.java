package pelriro;

import app.pelriro.PelriRoFragment;

/**
 * The fragment component's entry point that injects {@link PelriRoFragment}'s fields; BaseHiltFragment
 * casts its component to this type before it injects.
 */
public interface PelriRoComponent {
    void injectPelriRoFragment(PelriRoFragment fragment);
}
