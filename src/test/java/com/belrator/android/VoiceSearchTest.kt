package com.belrator.android

import android.Manifest
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * Voice search: the search screen's microphone opens the voice screen; words that no product
 * matches show the no-result dialog, and "dress" opens the list of the catalog's dresses. The
 * recognizer is the device's: Robolectric's stands in for it and hands over the words given to it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class VoiceSearchTest {

    @Test
    fun spokenWordsOpenTheirProductListAndUnknownOnesShowNoResult() {
        val activity = StartProgram.launch().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        StartProgram.settle(1)
        activity.findViewById<View>(R.id.ivVoice)!!.performClick()
        StartProgram.settle(2)
        assertTrue(activity.findViewById<View>(R.id.recognitionProgressView)!!.isShown)

        say("purple umbrella")
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals("The barcode did not match any product.", dialog.findViewById<TextView>(R.id.tvDescription)!!.text.toString())
        dialog.findViewById<View>(R.id.btnDialogNegative)!!.performClick()
        StartProgram.settle(1)

        say("Dress")
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Floral midi dress", "Linen summer dress")))
        assertTrue(texts.toString(), "Satin blouse" !in texts)
        assertTrue(host.server.received.any { it.path.endsWith("/v3/products") && "\"searchText\":\"dress\"" in it.body })
    }

    /** The recognizer's result for [words], as it hands a phrase to its listener. */
    private fun say(words: String) {
        val results = Bundle()
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words))
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
        StartProgram.settle(3)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
