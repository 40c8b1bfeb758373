package app.speech

import android.view.View
import com.lcw.feature.precheckout.presentation.databinding.FragmentSpeechSearchBinding

/**
 * Binds an already inflated view; it does not inflate the layout.
 */
val BINDER: (View) -> FragmentSpeechSearchBinding = FragmentSpeechSearchBinding::bind
