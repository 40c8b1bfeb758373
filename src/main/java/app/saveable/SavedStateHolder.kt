package app.saveable

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * The saveable state holder's state (rememberSaveableStateHolder's), as ui.diff.DiffCallback kind 15
 * saves it: the saved states by key, and the registry of each key whose content is on screen.
 */
class SavedStateHolder(
    val savedStates: MutableMap<Any?, Map<String, List<Any?>>> = mutableMapOf(),
) {
    val registries = MutableScatterMap<Any, SaveableStateRegistry>()
}
