/*
 * Marker interface with no members; ShowAreaCodeSelection implements it as a navigation event.
 */
package app.phoneverification;

public interface PhoneVerificationNavigationEvent {
}
