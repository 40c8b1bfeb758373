package evaluation;

/**
 * The fragment component's entry point that injects {@link EvaluationsFragment}'s fields; BaseHiltFragment casts
 * its component to this type before it injects.
 */
public interface EvaluationsComponent {
    void injectEvaluationsFragment(EvaluationsFragment fragment);
}
