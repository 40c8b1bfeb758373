/*
 * Returns the host activity's viewModelStore for kind 0, its default creation extras for kind 1,
 * and its default factory for any other kind.
 */
package app.store2

import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProvider(val fragment: StoreListFragment, val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        var owner = fragment
        var mode = kind
        var result = if (mode != 0) if (mode != 1) owner.requireActivity().defaultViewModelProviderFactory else owner.requireActivity().defaultViewModelCreationExtras else owner.requireActivity().viewModelStore
        return result
    }
}
