/*
 * Calls SampleSizeCalculator.hintSet once for each autofill hint name, in a fixed order, inside a
 * static initializer. The calls run when the class is first initialized. Only the result for
 * "password" is kept, in PASSWORD. INSTANCE is created before the hint calls because static
 * initializers run top to bottom. AutofillHintHolder also exposes INSTANCE.
 */
package autofill;

import app.events.SampleSizeCalculator;

public final class AutofillHintConstants {
    public static final AutofillHintConstants INSTANCE = new AutofillHintConstants();
    /**
     * Assigned inside the static block, so any read after class initialization sees the set built
     * for "password".
     */
    public static final AutofillHintSet PASSWORD;

    static {
        SampleSizeCalculator.hintSet("username");
        PASSWORD = SampleSizeCalculator.hintSet("password");
        SampleSizeCalculator.hintSet("emailAddress");
        SampleSizeCalculator.hintSet("newUsername");
        SampleSizeCalculator.hintSet("newPassword");
        SampleSizeCalculator.hintSet("postalAddress");
        SampleSizeCalculator.hintSet("postalCode");
        SampleSizeCalculator.hintSet("creditCardNumber");
        SampleSizeCalculator.hintSet("creditCardSecurityCode");
        SampleSizeCalculator.hintSet("creditCardExpirationDate");
        SampleSizeCalculator.hintSet("creditCardExpirationMonth");
        SampleSizeCalculator.hintSet("creditCardExpirationYear");
        SampleSizeCalculator.hintSet("creditCardExpirationDay");
        SampleSizeCalculator.hintSet("addressCountry");
        SampleSizeCalculator.hintSet("addressRegion");
        SampleSizeCalculator.hintSet("addressLocality");
        SampleSizeCalculator.hintSet("streetAddress");
        SampleSizeCalculator.hintSet("extendedAddress");
        SampleSizeCalculator.hintSet("extendedPostalCode");
        SampleSizeCalculator.hintSet("personName");
        SampleSizeCalculator.hintSet("personGivenName");
        SampleSizeCalculator.hintSet("personFamilyName");
        SampleSizeCalculator.hintSet("personMiddleName");
        SampleSizeCalculator.hintSet("personMiddleInitial");
        SampleSizeCalculator.hintSet("personNamePrefix");
        SampleSizeCalculator.hintSet("personNameSuffix");
        SampleSizeCalculator.hintSet("phoneNumber");
        SampleSizeCalculator.hintSet("phoneNumberDevice");
        SampleSizeCalculator.hintSet("phoneCountryCode");
        SampleSizeCalculator.hintSet("phoneNational");
        SampleSizeCalculator.hintSet("gender");
        SampleSizeCalculator.hintSet("birthDateFull");
        SampleSizeCalculator.hintSet("birthDateDay");
        SampleSizeCalculator.hintSet("birthDateMonth");
        SampleSizeCalculator.hintSet("birthDateYear");
        SampleSizeCalculator.hintSet("smsOTPCode");
    }
}
