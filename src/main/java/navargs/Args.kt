package navargs

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

/** The screen's route (a ScreenDestination of type [T]), rebuilt from the navigation arguments. */
inline fun <reified T : Any> SavedStateHandle.args(): T = toRoute<T>()
