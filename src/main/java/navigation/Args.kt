package navigation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import kotlin.reflect.KClass

/** The screen's route [route] (a ScreenDestination), rebuilt from the navigation arguments. */
inline fun <reified T : Any> SavedStateHandle.args(@Suppress("UNUSED_PARAMETER") route: KClass<T>): T = toRoute<T>()
