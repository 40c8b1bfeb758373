package contactform;

/**
 * The fragment component's entry point that injects {@link ContactFormFragment}'s fields;
 * BaseHiltFragment casts its component to this type at index 0 before it injects.
 */
public interface ContactFormComponent {
    void injectContactFormFragment(ContactFormFragment fragment);
}
