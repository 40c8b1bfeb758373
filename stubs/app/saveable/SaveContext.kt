package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Stand-in for Compose's saver scope as the list saver of app.checkout.address.DispatchingLambda
 * (kind 23) reads it: the registry (if any) that tells whether a value can be saved, through the
 * served SaveableStateRegistry.
 */
class SaveContext(val registry: Registry?) {
    class Registry(private val registry: SaveableStateRegistry) {
        fun canSave(value: Any): Boolean = registry.canBeSaved(value)
    }
}
