package app.permission

import androidx.activity.result.ActivityResultCallback
import app.speech.SpeechSearchFragment

/**
 * The answer to a permission request, by the screen's [kind]: 28 the voice search screen's
 * microphone, which starts listening once it is granted.
 */
class PermissionCallback(private val fragment: Any, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (kind == 28 && result) (fragment as SpeechSearchFragment).startSpeechRecognition()
    }
}
