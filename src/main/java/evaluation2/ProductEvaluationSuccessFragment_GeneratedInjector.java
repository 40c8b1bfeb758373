package evaluation2;

/**
 * The type that LayoutFragmentBase casts ProductEvaluationSuccessFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface ProductEvaluationSuccessFragment_GeneratedInjector {
}
