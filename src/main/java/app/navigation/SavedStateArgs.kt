package app.navigation

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KClass

/** A screen's navigation arguments read from its saved state, as the view models call it by this name. */
object SavedStateArgs {
    @JvmStatic
    fun <T : Any> read(savedStateHandle: SavedStateHandle, route: KClass<T>): T = savedStateHandle.toDestination(route)
}
