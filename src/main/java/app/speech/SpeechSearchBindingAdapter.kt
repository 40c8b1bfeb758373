/*
 * A binder function that turns an inflated view into its SpeechSearchBinding.
 */
package app.speech

import android.view.View
import app.binding2.SpeechSearchBinding

val BINDER: (View) -> SpeechSearchBinding = SpeechSearchBinding::bind
