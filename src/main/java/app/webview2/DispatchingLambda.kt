/*
 * Provides one zero-argument function class whose behavior is picked by the integer kind given at
 * construction, with target and arg cast inside each branch to the types that branch expects. Most
 * kinds return a default ViewModel provider factory, taking it from the value of a Lazy owner when
 * that owner supplies one and otherwise from the target. Kinds 1, 7, 13, 17, 21 and 27 resolve a
 * specific ViewModel through ViewModelResolver, taking the store from a provider object and the
 * extras and scope from the target fragment. Kind 2 appends a SavedStateHandle to definition
 * parameters, kind 22 registers a filter node, and kind 28 fills a lazy holder once. A target or
 * arg of the wrong type fails only when invoke runs, not at construction.
 */
package app.webview2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.SavedStateHandle
import app.contact.ContactInfoViewModel
import app.filter.BaseNode
import app.filter.registry.FilterRegistry
import app.util.FragmentScopes
import app.util.ViewModelResolver
import app.productdetail.LazyValueProvider
import app.precheckout.commentsphoto.CommentsPhotoFragment
import app.precheckout.commentsphoto.LazyProvider
import app.productdetail2.ProductDetailFragment
import app.product.state.SearchResultFragment
import app.coroutine.tasks.MyDiscountsFragment
import feature.notifications.NotificationsDialogFragment
import app.barcode.BarcodeScannerFragment
import favorites.ui.FavoritesFragment
import returnexchange.ProductReturnExchangeFragment
import app.camera.EvaluationCameraFragment
import app.precheckout.yearpicker.YearPickerFragment
import app.calberel.CalbeRelFragment
import app.valu.options.ValuOptionsViewModel
import app.valu.otp.ValuOtpViewModel
import app.wallet.WalletViewModel
import app.checkout.nostock.BarcodeInjector
import app.deleteaccount.DeleteAccountProvider
import app.deleteaccount.DeleteAccountFragment
import app.selectproduct.SelectProductFragment
import app.categories.ui.CategoriesFragment
import app.selection.AllCommentSortFragment
import app.ui.actions.SharedFavoriteFragment
import app.sorting.SelectionBottomSheetFragment
import evaluation.EvaluationsFragment
import checkout.definition.DefinitionParameters
import app.lazy.LazyHolder
import app.inject.InjectArg
import app.souhoola.SouhoolaTransactionSummaryViewModel
import app.payment.sympl.SymplViewModel
import app.payment.valu.ValuPaymentViewModel
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.transactionSummary.SouhoolaTransactionSummaryFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.sympl.SymplFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.PayValuFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.otp_verification.ValuOtpVerificationFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.wallet.WalletFragment
import kotlin.jvm.internal.Lambda

/**
 * Shared no-argument lambda that selects its work by [kind]: it supplies default ViewModel
 * provider factories, resolves injected ViewModels, fills definition parameters and
 * creates lazily held instances.
 */
class DispatchingLambda(val kind: Int, val target: Any, val arg: Any?) : Lambda<Any>(0), Function0<Any?> {

    /**
     * Each call runs the chosen branch again from scratch. Only kind 28 keeps state between calls,
     * and that state lives in the holder rather than in this object, whose fields are all
     * read-only.
     */
    override fun invoke(): Any {
        // Dispatch depends on kind alone. Any value outside 0 to 28, negative ones included, falls
        // to the final branch, which reads EvaluationsFragment's factory.
        return when (kind) {
            // Factory of the lazily produced owner if it has one, else the target's own factory
            0 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as WebViewBottomSheetFragment).defaultViewModelProviderFactory
            // Resolves SouhoolaTransactionSummaryViewModel. The ViewModelStore comes from the
            // fragment held by the LazyValueProvider in arg, while creation extras and scope come
            // from target, so both must be SouhoolaTransactionSummaryFragment instances.
            1 -> {
                val fragment = target as SouhoolaTransactionSummaryFragment
                val viewModelStore = ((arg as LazyValueProvider).target as SouhoolaTransactionSummaryFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = FragmentScopes.scopeOf(fragment)
                ViewModelResolver.resolveViewModel(SouhoolaTransactionSummaryViewModel::class, viewModelStore, extras, null, scope, null)
            }
            // target must be a function that produces DefinitionParameters. It is called on every
            // invoke, so each call works on whatever object that producer returns at that moment.
            2 -> {
                val parameters = (target as Function0<*>).invoke() as DefinitionParameters
                // The handle is cast as nullable and added even when null, so the list always
                // grows by one. For example, a producer giving values [a] yields [a, handle] or
                // [a, null].
                val handle = arg as SavedStateHandle?
                parameters.values.add(handle)
                // Returns the same parameters object the producer gave, now changed, so the handle
                // stays in that object's list.
                parameters
            }
            // Reading value forces the Lazy, so the owner is created here if it did not exist yet.
            // If that value is not a ViewModelStoreOwner the hard cast throws instead of falling
            // back. Only an owner without HasDefaultViewModelProviderFactory leads to the target's
            // factory.
            3 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as ContactInfoViewModel).defaultViewModelProviderFactory
            4 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as CommentsPhotoFragment).defaultViewModelProviderFactory
            5 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as ProductDetailFragment).defaultViewModelProviderFactory
            6 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as SearchResultFragment).defaultViewModelProviderFactory
            // Same steps as kind 1 with SymplFragment, except that the store's fragment is taken
            // from a LazyProvider in arg.
            7 -> {
                val fragment = target as SymplFragment
                val viewModelStore = ((arg as LazyProvider).target as SymplFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = FragmentScopes.scopeOf(fragment)
                ViewModelResolver.resolveViewModel(SymplViewModel::class, viewModelStore, extras, null, scope, null)
            }
            8 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as MyDiscountsFragment).defaultViewModelProviderFactory
            9 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as NotificationsDialogFragment).defaultViewModelProviderFactory
            10 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as BarcodeScannerFragment).defaultViewModelProviderFactory
            11 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as FavoritesFragment).defaultViewModelProviderFactory
            12 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as ProductReturnExchangeFragment).defaultViewModelProviderFactory
            // Same steps as kind 1 for PayValuFragment, again reading the store's fragment from a
            // LazyProvider.
            13 -> {
                val fragment = target as PayValuFragment
                val viewModelStore = ((arg as LazyProvider).target as PayValuFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = FragmentScopes.scopeOf(fragment)
                ViewModelResolver.resolveViewModel(ValuPaymentViewModel::class, viewModelStore, extras, null, scope, null)
            }
            14 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as EvaluationCameraFragment).defaultViewModelProviderFactory
            15 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as YearPickerFragment).defaultViewModelProviderFactory
            16 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as CalbeRelFragment).defaultViewModelProviderFactory
            // Same steps as kind 1 for ValuOptionsFragment, with the store's fragment taken from a
            // LazyProvider.
            17 -> {
                val fragment = target as ValuOptionsFragment
                val viewModelStore = ((arg as LazyProvider).target as ValuOptionsFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = FragmentScopes.scopeOf(fragment)
                ViewModelResolver.resolveViewModel(ValuOptionsViewModel::class, viewModelStore, extras, null, scope, null)
            }
            // Here the fallback target is a BarcodeInjector, which must expose
            // defaultViewModelProviderFactory just as the fragments in the other factory branches
            // do.
            18 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as BarcodeInjector).defaultViewModelProviderFactory
            19 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as DeleteAccountFragment).defaultViewModelProviderFactory
            20 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as SelectProductFragment).defaultViewModelProviderFactory
            // Same steps as kind 1 for ValuOtpVerificationFragment, but arg must be a
            // DeleteAccountProvider whose target is that fragment.
            21 -> {
                val fragment = target as ValuOtpVerificationFragment
                val viewModelStore = ((arg as DeleteAccountProvider).target as ValuOtpVerificationFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = FragmentScopes.scopeOf(fragment)
                ViewModelResolver.resolveViewModel(ValuOtpViewModel::class, viewModelStore, extras, null, scope, null)
            }
            // Passes the possibly null node to the FilterRegistry in target and returns Unit, so
            // callers get no value from this kind.
            22 -> {
                (target as FilterRegistry).register(arg as BaseNode?); Unit
            }
            23 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as CategoriesFragment).defaultViewModelProviderFactory
            24 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as AllCommentSortFragment).defaultViewModelProviderFactory
            25 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as SharedFavoriteFragment).defaultViewModelProviderFactory
            26 -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as SelectionBottomSheetFragment).defaultViewModelProviderFactory
            // Same steps as kind 1 for WalletFragment, with arg again a DeleteAccountProvider
            // whose target is the fragment.
            27 -> {
                val fragment = target as WalletFragment
                val viewModelStore = ((arg as DeleteAccountProvider).target as WalletFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = FragmentScopes.scopeOf(fragment)
                ViewModelResolver.resolveViewModel(WalletViewModel::class, viewModelStore, extras, null, scope, null)
            }
            // Returns Unit whether or not creation ran, so callers must read the instance from the
            // holder itself.
            28 -> {
                val holder = target as LazyHolder
                // The arg may be null and is handed unchanged to create.
                val context = arg as InjectArg?
                // Create the held instance only once
                if (holder.value == null) {
                    // If create returns null, value stays null and the next invoke calls create
                    // again with that call's arg.
                    holder.value = holder.create(context)
                }
                Unit
            }
            else -> ((arg as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (target as EvaluationsFragment).defaultViewModelProviderFactory
        }
    }
}
