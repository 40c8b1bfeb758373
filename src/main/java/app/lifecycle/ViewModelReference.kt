package app.lifecycle

import androidx.lifecycle.ViewModel

/** Holds a screen's view model while the screen lives; the screen clears it when destroyed. */
class ViewModelReference {
    var target: ViewModel? = null
}
