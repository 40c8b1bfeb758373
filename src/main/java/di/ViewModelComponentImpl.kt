package di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.DependencyGraph
import app.di.ProviderComponent
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * The component of one view model, which Hilt's view-model factory builds for each request: it
 * makes the @HiltViewModel classes from the graph, keyed by their binary names as the activity
 * component's keys name them.
 */
class ViewModelComponentImpl(
    val graph: DependencyGraph,
    val retainedComponent: ProviderComponent,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(mapOf<String, Provider<ViewModel>>())

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /** Hilt's builder of this component, which the activity component hands to its factories. */
    class Builder(
        private val graph: DependencyGraph,
        private val retainedComponent: ProviderComponent,
    ) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = apply { viewModelLifecycle = lifecycle }

        override fun build(): ViewModelComponent =
            ViewModelComponentImpl(graph, retainedComponent, savedStateHandle!!, viewModelLifecycle!!)
    }
}
