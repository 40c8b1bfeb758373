package evaluation2;

/**
 * The fragment component's entry point that injects {@link ProductEvaluationSuccessFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface ProductEvaluationSuccessFragment_GeneratedInjector {
    void injectProductEvaluationSuccessFragment(ProductEvaluationSuccessFragment fragment);
}
