package app.speech

import android.speech.SpeechRecognizer

/**
 * The voice search screen's lambdas under the shrinker's merged name, by [kind]: 0 creates the
 * screen's speech recognizer, 1 is the close image's tap (the screen goes back).
 */
class CheckoutArgs(private val fragment: SpeechSearchFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> SpeechRecognizer.createSpeechRecognizer(fragment.requireContext())
        else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
