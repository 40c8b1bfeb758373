/*
 * Produces a value on demand for several call sites that share this one function class. The
 * integer kind picks the branch, and the untyped slots source and owner carry the objects that
 * call site captured. Most branches return a view-model factory: they force a lazily supplied
 * store owner and use its default factory if it offers one, otherwise the default factory of the
 * host held in source. Other branches resolve a specific view model through ViewModelResolver, run
 * a callback, copy a node's current value into a shared reference, or compute layout bounds. Every
 * branch casts source and owner to the types its caller stored, so kind and both objects must be
 * chosen together at construction.
 */
package app.consent

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.util.BundleFactory
import app.util.ViewModelResolver
import app.forgotpassword.PreForgotPasswordFragment
import app.checkout.ui3.DispatchLambda
import app.checkout.ui3.WishlistDialogFragment
import cancelorder.CancelReasonDialogFragment
import app.product2.CombineListFragment
import app.ixvitec.DataSharingDialogFragment
import app.card.CardValidator
import postpay.PostPayViewModel
import app.checkout.address6.AddressSelectionSheet
import app.auth3.AuthFragment
import app.checkout.address7.OrderDetailEditAddressFragment
import app.jalmevel.PriteRixResendFragment
import app.addressselect.AddressEntitySelectionSheet
import pelriro.PelriRoFragment
import obremex.otp.OmanNetOtpViewModel
import app.payment.tabby.TabbyViewModel
import evaluation2.ProductEvaluationSuccessFragment
import changepassword.ChangePasswordFragment
import app.checkout6.CheckoutFragment
import refund.reject.RefundRejectFragment
import collection.CollectionFragment
import app.obletia.ObleTiaFragment
import app.onboarding.TutorialFragment
import app.compat.FragmentProvider
import app.compat.BaseWrapper
import tamara.TamaraViewModel
import app.checkout.address8.AddStoreAddressFragment
import app.events.CallbackEvent
import app.events.CallbackNode
import app.geometry.LayoutResult
import app.layout.LayoutScope
import app.nodes.FragmentHolder
import app.nodes.ValueNode
import com.obremex.obremex_sdk.ui.payment_methods.common.card.new_card.NewCardFragment
import com.obremex.obremex_sdk.ui.payment_methods.common.card.otp_verification.OmanNetOtpVerificationFragment
import com.obremex.obremex_sdk.ui.payment_methods.common.card.three_d_secure.ThreeDSecureWebViewFragment
import com.obremex.obremex_sdk.ui.payment_methods.uae.post_pay.PostPayFragment
import com.obremex.obremex_sdk.ui.payment_methods.uae.tabby.TabbyFragment
import com.obremex.obremex_sdk.ui.payment_methods.uae.tamara.TamaraFragment
import kotlin.jvm.internal.Ref

/**
 * Deferred value producer; [kind] selects whether a default view-model factory,
 * a scoped view model or the result of a callback is returned.
 */
class ViewModelFactorySupplier(val kind: Int, val source: Any?, val owner: Any?) : () -> Any? {
    /**
     * Runs the whole lookup again on every call because nothing is cached here; for Lazy-backed
     * kinds, only the Lazy itself decides whether the owner is created once.
     */
    override fun invoke(): Any? {
        // Only the exact numbers 0 through 28 have their own branch; any other value, negatives
        // included, reaches else. A new case therefore needs a free number, and existing numbers
        // must not shift, or callers would get another branch's casts.
        return when (kind) {
            // Example: if the forced owner implements HasDefaultViewModelProviderFactory, its
            // factory is returned and source is never cast. If the owner is a plain
            // ViewModelStoreOwner, the safe cast gives null and the elvis falls through to the
            // default factory of source.
            0 -> {
                // Reading value forces the Lazy, so the owner is produced at first invocation
                // rather than at construction; if owner is not a Lazy, this cast throws.
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as PaymentFailedEvent).defaultViewModelProviderFactory
            }

            // Same owner-first, source-second pattern as kind 0; kinds 2 to 6, 9, 10, 13 to 16,
            // 19, 21 to 26 and else repeat it and differ only in the type that source must have.
            1 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as HomeViewModel).defaultViewModelProviderFactory
            }

            2 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as PreForgotPasswordFragment).defaultViewModelProviderFactory
            }

            3 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as WishlistDialogFragment).defaultViewModelProviderFactory
            }

            4 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as CancelReasonDialogFragment).defaultViewModelProviderFactory
            }

            5 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as CombineListFragment).defaultViewModelProviderFactory
            }

            6 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as DataSharingDialogFragment).defaultViewModelProviderFactory
            }

            // Kind 7 takes extras and scope from source but the store from the fragment wrapped in
            // owner's DispatchLambda; both must be NewCardFragment instances or a cast throws, and
            // they need not be the same object.
            7 -> {
                val fragment: Fragment = source as NewCardFragment
                val viewModelStore = ((owner as DispatchLambda).source as NewCardFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                // The scope is derived from the same fragment that supplied the extras, so those
                // two arguments always describe source.
                val scope = BundleFactory.scopeOf(fragment)
                // The requested class decides which view model comes back from the given store;
                // the two null arguments are passed unchanged by every resolving branch.
                ViewModelResolver.resolve(CardValidator::class, viewModelStore, extras, null, scope, null)
            }

            // Kind 8 follows kind 7 step for step, with PostPayFragment as host and
            // PostPayViewModel as the resolved class.
            8 -> {
                val fragment: Fragment = source as PostPayFragment
                val viewModelStore = ((owner as DispatchLambda).source as PostPayFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = BundleFactory.scopeOf(fragment)
                ViewModelResolver.resolve(PostPayViewModel::class, viewModelStore, extras, null, scope, null)
            }

            9 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as AddressSelectionSheet).defaultViewModelProviderFactory
            }

            10 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as AuthFragment).defaultViewModelProviderFactory
            }

            // Kind 11 forwards the event held in owner to the node's onEvent callback and exists
            // only for that side effect.
            11 -> {
                (source as CallbackNode).onEvent.invoke(owner as CallbackEvent)
                // Unit is returned so this branch still yields a value for the Any? result, like
                // the other branches.
                Unit
            }

            12 -> {
                // A null provider makes the safe call give null, which takes the fallback path
                // just as a provider returning null does; a provider returning a non-null value of
                // another type makes the LayoutResult? cast throw.
                val provider = source as (() -> Any?)?
                val provided = provider?.invoke() as LayoutResult?
                if (provided != null) {
                    // A provider's result, when present, wins over the size-based fallback, even
                    // for a detached node.
                    provided
                } else {
                    // Falls back to bounds built from the node's size while it is attached
                    val layoutScope = owner as LayoutScope
                    // Only an attached node contributes bounds, so callers of this kind must
                    // accept a null result.
                    if (layoutScope.node().attached) {
                        // The bounds are built from the constant 0L and the scope's size as
                        // converted by BundleFactory.toSize, so they reflect the size at the
                        // moment of this call.
                        androidx.work.w_2.a(
                            0L,
                            BundleFactory.toSize(layoutScope.size)
                        )
                    } else {
                        // Reached when the provider gave nothing and the node is detached; no
                        // bounds are produced in that case.
                        null
                    }
                }
            }

            13 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as OrderDetailEditAddressFragment).defaultViewModelProviderFactory
            }

            14 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as PriteRixResendFragment).defaultViewModelProviderFactory
            }

            15 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as AddressEntitySelectionSheet).defaultViewModelProviderFactory
            }

            16 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as PelriRoFragment).defaultViewModelProviderFactory
            }

            17 -> {
                val fragment: Fragment = source as OmanNetOtpVerificationFragment
                val viewModelStore = ((owner as DispatchLambda).source as OmanNetOtpVerificationFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = BundleFactory.scopeOf(fragment)
                ViewModelResolver.resolve(OmanNetOtpViewModel::class, viewModelStore, extras, null, scope, null)
            }

            18 -> {
                val fragment: Fragment = source as TabbyFragment
                val viewModelStore = ((owner as DispatchLambda).source as TabbyFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = BundleFactory.scopeOf(fragment)
                ViewModelResolver.resolve(TabbyViewModel::class, viewModelStore, extras, null, scope, null)
            }

            19 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as ProductEvaluationSuccessFragment).defaultViewModelProviderFactory
            }

            // Kind 20 writes the node's current value into an ObjectRef owned by the caller, which
            // reads element after invoke returns; the return value here is only Unit.
            20 -> {
                (source as Ref.ObjectRef<Any?>).element =
                    (owner as ValueNode).currentValue()
                Unit
            }

            21 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as ChangePasswordFragment).defaultViewModelProviderFactory
            }

            22 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as CheckoutFragment).defaultViewModelProviderFactory
            }

            23 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as RefundRejectFragment).defaultViewModelProviderFactory
            }

            24 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as CollectionFragment).defaultViewModelProviderFactory
            }

            25 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as ObleTiaFragment).defaultViewModelProviderFactory
            }

            26 -> {
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as TutorialFragment).defaultViewModelProviderFactory
            }

            // Kind 27 takes its store from a FragmentProvider's fragment without casting it to a
            // specific type, so the store may belong to a different fragment than source, whose
            // extras and scope are used; the resolved class is BaseWrapper.
            27 -> {
                val fragment: Fragment = source as ThreeDSecureWebViewFragment
                val viewModelStore = (owner as FragmentProvider).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = BundleFactory.scopeOf(fragment)
                ViewModelResolver.resolve(BaseWrapper::class, viewModelStore, extras, null, scope, null)
            }

            // Kind 28 takes its store from a FragmentHolder whose fragment must be a
            // TamaraFragment, while extras and scope still come from source.
            28 -> {
                val fragment: Fragment = source as TamaraFragment
                val viewModelStore = ((owner as FragmentHolder).fragment as TamaraFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = BundleFactory.scopeOf(fragment)
                ViewModelResolver.resolve(TamaraViewModel::class, viewModelStore, extras, null, scope, null)
            }

            else -> {
                // Used for every number without its own branch; unless owner is a Lazy and source
                // is an AddStoreAddressFragment when the fallback is needed, these casts throw.
                val value = (owner as Lazy<ViewModelStoreOwner>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (source as AddStoreAddressFragment).defaultViewModelProviderFactory
            }
        }
    }
}
