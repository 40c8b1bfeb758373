// Stand-in: the lifecycle library's scope and repeat helpers under the shrinker's merged name
// (v0_2), as the decompiled screens, collectors and view models call them; each hands on to the
// served lifecycle library.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object v0_2 {
    /** The owner's lifecycle scope (LifecycleOwner.lifecycleScope). */
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** The view model's scope (ViewModel.viewModelScope). */
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Runs [block] each time [lifecycle] reaches [state], cancelled below it (Lifecycle.repeatOnLifecycle). */
    @JvmStatic
    suspend fun i(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(state, block)
}
