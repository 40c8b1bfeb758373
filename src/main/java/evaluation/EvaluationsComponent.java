package evaluation;

/**
 * The type that BaseHiltFragment casts EvaluationsFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface EvaluationsComponent {
}
