package app.eventsink

import android.os.Bundle

/** Receives each analytics event with its parameters. */
interface AnalyticsEventSink {
    fun onAnalyticsEvent(event: String?, params: Bundle?)
}
