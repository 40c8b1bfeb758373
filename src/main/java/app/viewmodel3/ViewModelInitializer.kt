package app.viewmodel3

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Pairs a [ViewModel] class with the [initializer] that creates it.
 *
 * @param [T] The type of [ViewModel]
 * @param [viewModelClass] A class of [ViewModel] that will be created using an [initializer]
 * @param [initializer] A function that creates instances of [viewModelClass].
 */
class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: KClass<T>,
    val initializer: CreationExtras.() -> T?,
)
