package contactform;

/**
 * The type that BaseHiltFragment casts ContactFormFragment's fragment component to before it
 * injects the fragment's fields at index 0 (a marker: the base does the injecting).
 */
public interface ContactFormComponent {
}
