package app.speech

import android.os.Bundle
import android.speech.RecognitionListener
import com.github.zagum.speechrecognitionview.RecognitionProgressView

/**
 * The voice search screen's recognizer listener: the bars stop idling when speech begins and rest
 * when it ends, and the recognized phrases go to the view model.
 */
class SpeechRecognitionListener(
    private val fragment: SpeechSearchFragment,
    private val progressView: RecognitionProgressView,
) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) = Unit

    override fun onBeginningOfSpeech() {
        progressView.c?.stop()
        progressView.c = null
    }

    override fun onRmsChanged(rmsdB: Float) = Unit

    override fun onBufferReceived(buffer: ByteArray?) = Unit

    override fun onEndOfSpeech() {
        progressView.j = false
        progressView.b()
    }

    override fun onError(error: Int) {
        progressView.j = false
        progressView.b()
    }

    override fun onResults(results: Bundle?) {
        if (results != null) fragment.viewModel.handleSpeechEvent(ShowRecognitionResult(results))
    }

    override fun onPartialResults(partialResults: Bundle?) = Unit

    override fun onEvent(eventType: Int, params: Bundle?) = Unit
}
