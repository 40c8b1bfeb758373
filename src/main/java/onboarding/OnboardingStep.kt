package onboarding

import android.view.View

/** One step of the super app's onboarding: the view its tooltip points at, and its text. */
class OnboardingStep(val anchor: View, val description: String) {
    private var shown = false

    fun isShown(): Boolean = shown

    fun markShown() {
        shown = true
    }
}
