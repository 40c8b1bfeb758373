package app.checkout.sync;

/**
 * The fragment component's entry point that injects {@link ProductEvaluationFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface ProductEvaluationFragment_GeneratedInjector {
    void injectProductEvaluationFragment(ProductEvaluationFragment fragment);
}
