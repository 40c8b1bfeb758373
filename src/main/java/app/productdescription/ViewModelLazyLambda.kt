/*
 * Supplies the values a lazily created ViewModel needs from an owner that is itself held in a
 * Lazy. Reading owner.value inside invoke forces that Lazy, so the owner is resolved only when the
 * store or extras are first asked for. The kind number, fixed at construction, picks which of the
 * two values is returned. Each instance is a zero-argument Function0, so it can be passed anywhere
 * such a provider function is expected.
 */
package app.productdescription

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Even kinds supply the owner's ViewModelStore, odd kinds its default CreationExtras.
class ViewModelLazyLambda(@JvmField val owner: Lazy<*>, @JvmField val kind: Int) : Lambda<Any>(0), Function0<Any> {
    /**
     * Each branch casts owner.value to ViewModelStoreOwner. If the value is not one, the cast
     * throws ClassCastException.
     */
    override fun invoke(): Any {
        return when (kind) {
            // Returns the owner's store on every call and keeps no copy, so it always reflects the
            // current owner.
            0 -> (owner.value as ViewModelStoreOwner).viewModelStore
            // The as? check gives null when the owner does not implement
            // HasDefaultViewModelProviderFactory. A null owner or null extras then fall back to
            // CreationExtras.Empty instead of failing.
            1 -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty

            2 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            3 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            4 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            5 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            6 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            7 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            8 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            9 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            10 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            11 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            12 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            13 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            14 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            15 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            16 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            17 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            18 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            19 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            20 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            21 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            22 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            23 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            24 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            25 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            26 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            27 -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }

            // Kind 28 is the last explicit store branch. Any other kind not listed, such as 29, 30
            // or a negative number, falls through to the else branch below and returns extras,
            // even when the number is even.
            28 -> {
                (owner.value as ViewModelStoreOwner).viewModelStore
            }

            else -> {
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

            }
        }
    }
}
