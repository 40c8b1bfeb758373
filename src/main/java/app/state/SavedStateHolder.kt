package app.state

import android.os.Bundle

/** A saved-state owner whose [provider] writes its state into a bundle (ProviderFactory kind 20 keeps it when it is not empty). */
class SavedStateHolder(val provider: StateWriter)

/** Writes a state into the bundle it is given. */
fun interface StateWriter {
    fun saveTo(bundle: Bundle)
}
