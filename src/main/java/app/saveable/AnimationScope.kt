package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * A remembered value with the saver that saves it (rememberSaveable's holder, as ProviderFactory
 * kind 19 reads it); whether a saved form can be kept is the registry's answer.
 */
class AnimationScope(
    val handler: SaveHandler,
    var value: Any?,
    private val registry: SaveableStateRegistry,
) : SaverScope {
    override fun canBeSaved(value: Any): Boolean = registry.canBeSaved(value)
}

/** Saves a value with [saver] in a scope (the saver's save, under the name ProviderFactory kind 19 calls). */
class SaveHandler(private val saver: Saver<Any?, Any>) {
    fun handle(scope: SaverScope, value: Any): Any? = with(saver) { scope.save(value) }
}
