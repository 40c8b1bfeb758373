package app.checkout.sync;

/**
 * The type that LayoutFragmentBase casts ProductEvaluationFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface ProductEvaluationFragment_GeneratedInjector {
}
