package app.jalmevel

import android.content.Intent

/** Effect: launches the system contact picker with [intent]. */
data class LaunchContactPicker(val intent: Intent) : ReceiverUiEffect
