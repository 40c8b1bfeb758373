package app.consent;

/**
 * Entry point type ConsentBaseFragment casts the consent info fragment's component to.
 */
public interface FunctionalConsentEntryPoint {
}
