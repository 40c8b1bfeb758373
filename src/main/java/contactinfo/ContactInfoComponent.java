package contactinfo;

import app.contact.ContactInfoViewModel;

/**
 * The fragment component's entry point that injects {@link ContactInfoViewModel}'s fields; BaseHiltFragment
 * casts its component to this type before it injects.
 */
public interface ContactInfoComponent {
    void injectContactInfoViewModel(ContactInfoViewModel fragment);
}
