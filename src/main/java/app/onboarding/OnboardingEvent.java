/*
 * Declares no members, so implementing it only adds a shared type.
 */
package app.onboarding;

public interface OnboardingEvent {
}
