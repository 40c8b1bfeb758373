/*
 * Returns one host-activity ViewModel lookup for the fragment, picked by tokenizer, so this one
 * class can act as the store, extras or factory supplier.
 */
package app.store2

import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider(val fragment: StoreStockStatusFragment, val tokenizer: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        var owner = fragment
        var mode = tokenizer
        // 0 gives viewModelStore, 1 the default creation extras, 2 the default factory; any other
        // value returns the fragment itself.
        var result = if (mode != 0) if (mode != 1) if (mode != 2) owner else owner.requireActivity().defaultViewModelProviderFactory else owner.requireActivity().defaultViewModelCreationExtras else owner.requireActivity().viewModelStore
        return result
    }
}
