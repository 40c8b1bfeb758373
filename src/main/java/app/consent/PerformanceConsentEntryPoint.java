package app.consent;

/**
 * Entry point type ConsentBaseFragment casts the web view fragment's component to.
 */
public interface PerformanceConsentEntryPoint {
}
