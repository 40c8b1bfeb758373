package app.ui

import android.view.View
import ui.util.setDebouncedClickListener

/** Runs [action] on a tap, taps within [delayMillis] of the last one ignored. */
fun View.debounceClick(delayMillis: Long, action: () -> Any?) = setDebouncedClickListener(delayMillis, action)
