package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import kotlin.reflect.KClass

/** The screen's route arguments, decoded from its saved state as the given destination. */
fun <T : Any> SavedStateHandle.toDestination(route: KClass<T>): T = toRoute(route)

/** The screen's route arguments, decoded from its saved state as [T]. */
inline fun <reified T : Any> SavedStateHandle.getNavigationArgs(): T = toRoute<T>()
