package app.auth3;

/**
 * The password warning of a login refused with code 2055 (its message is in the login state): the
 * login screen shows it as a popup. One instance.
 */
public final class ContactFormEvent implements PhoneAreaCodeEvent {

    public static final ContactFormEvent INSTANCE = new ContactFormEvent();

    private ContactFormEvent() {
    }

    @Override
    public final String toString() {
        return "ContactFormEvent";
    }
}
