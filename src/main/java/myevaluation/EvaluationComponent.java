package myevaluation;

import comment.evaluation.EvaluationFragment;

/**
 * The fragment component's entry point that injects {@link EvaluationFragment}'s fields; BaseHiltFragment casts
 * its component to this type before it injects.
 */
public interface EvaluationComponent {
    void injectEvaluationFragment(EvaluationFragment fragment);
}
