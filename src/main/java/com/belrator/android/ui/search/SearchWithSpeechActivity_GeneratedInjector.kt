package com.belrator.android.ui.search

/**
 * The activity component's injector of SearchWithSpeechActivity, which
 * SearchWithSpeechContextListener calls once a context is available.
 */
interface SearchWithSpeechActivity_GeneratedInjector {
    fun injectSearchWithSpeechActivity(activity: SearchWithSpeechActivity)
}
