/*
 * A speech fragment action that carries the recognition results Bundle to display.
 */
package app.speech

import android.os.Bundle

data class ShowRecognitionResult(
    val results: Bundle,
) : SpeechFragmentAction
