/*
 * Readable and writable holder of a PhoneVerificationFragment value; merge returns null unless
 * overridden.
 */
package app.snapshot2;

public interface ValueSource {
    PhoneVerificationFragment getValue();

    default PhoneVerificationFragment merge(PhoneVerificationFragment previous, PhoneVerificationFragment current, PhoneVerificationFragment applied) {
        return null;
    }

    void setValue(PhoneVerificationFragment next);
}
