package app.clarification;

import clarification.ClarificationTextFragment;

/**
 * The fragment component's entry point that injects {@link ClarificationTextFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface ClarificationComponent {
    void injectClarificationTextFragment(ClarificationTextFragment fragment);
}
