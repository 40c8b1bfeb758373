package app.clarification;

/**
 * The type that LayoutFragmentBase casts ClarificationTextFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface ClarificationComponent {
}
