package app.deeplink

/**
 * Asks for the first onboarding step not shown yet.
 */
data object ShowNextOnboardingStep : SuperAppCallback
