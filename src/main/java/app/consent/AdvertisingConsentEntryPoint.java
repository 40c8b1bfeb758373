package app.consent;

/**
 * Empty; the type-2 fragment (PolicySettingsFragment) casts its generated component to this type.
 */
public interface AdvertisingConsentEntryPoint {
}
