/*
 * Produces, each time it is invoked, either a ViewModel resolved for a specific fragment or a
 * ViewModelProvider.Factory, with switchId choosing which branch runs. Ids 0, 13, 21 and 26 call
 * ViewModelResolver.resolve with a ViewModel class, the viewModelStore of a fragment reached
 * through holder, and the creation extras and BundleFactory scope of owner. Every other id treats
 * holder as a Lazy and returns the default provider factory of its value when that value has one,
 * otherwise owner's own default factory. Because owner and holder are loosely typed, each branch
 * casts them, so a switchId that does not match the real types fails only at invoke time with a
 * ClassCastException.
 */
package app.success

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import app.util.BundleFactory
import app.util.ViewModelResolver

import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.SouhoolaFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.options.SouhoolaOptionsFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.otp_verification.SouhoolaOtpVerificationFragment
import com.obremex.obremex_sdk.ui.result.success.SuccessFragment

import app.address2.StoreOwnerProvider
import app.address2.PickPointMapFragment

import app.collection.ui.EditCollectionFragment

import app.clarification.GuestFragment

import app.phoneverification.PhoneVerificationFragment

import checkout.savedcards.SavedCardsFragment

import search.SearchFragment

import help.HelpFragment

import checkout.help.ConsumerProtectionFragment

import app.checkout.event.BasketFragment

import app.productdescription.ProductDescriptionFragment

import checkout.notifications.NotificationsFragment

import app.pelriro.PelriRoFragment

import app.account.MyAccountFragment
import app.creditcard.webview.CreditCardWebViewFragment
import app.imagesource.ImageSourceBottomSheet
import product.sheet.SimilarProductFragment
import app.profile.ProfileEditDialogFragment
import lormevex.LormeVexFragment
import app.velrator.ui.SouhoolaViewModel
import app.checkout2.CouponBottomSheetFragment
import app.savedfilters.SavedFiltersFragment
import app.outfit.OutfitCombinesFragment
import app.actions.EditCollectionBottomSheet
import app.imagesearch.PhotoSearchFragment
import app.productdetail.SimilarProductsBottomSheet
import app.productdetail.LazyValueProvider
import app.payment.souhoola.SouhoolaOptionsViewModel
import editfavorite.FavoriteEditFragment
import app.payment.souhoola.otp.SouhoolaOtpViewModel
import app.threedsecure.ThreeDSecureBottomSheet

import kotlin.jvm.internal.Lambda

/**
 * owner is the fragment each branch casts to its expected type, holder is a Lazy in most branches
 * and a source object in ids 0, 13, 21 and 26, and switchId picks the branch; extending Lambda
 * with arity 0 and implementing Function0 lets one class act as any of these no-argument
 * producers.
 */
class ViewModelFactoryLambda(val owner: Fragment, val holder: Any, val switchId: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Nothing is cached in this class: every call repeats the casts and lookups, so any once-only
     * behaviour comes from the Lazy held in holder or from the caller.
     */
    override fun invoke(): Any? {
        // The ids are not grouped by kind, and the resolve branches sit at 0, 13, 21 and 26;
        // negative ids and ids above 28 go to else.
        when (switchId) {
            0 -> {
                // This cast reads the owner property, because the local owner declared below is
                // not yet in scope here.
                val scopeOwner = owner as SuccessFragment
                val source = holder as FragmentArgsSource
                // The store passed to resolve belongs to the fragment obtained from holder, which
                // need not be owner, while the extras and scope come from owner.
                val primary = source.fragment
                // From here to the end of the branch, owner names this ViewModelStore and shadows
                // the property, so only scopeOwner still refers to the fragment.
                val owner = primary.viewModelStore
                val creationExtras = scopeOwner.defaultViewModelCreationExtras
                val customScope = BundleFactory.scopeOf(scopeOwner)
                // Unlike the Lazy branches, the result is whatever resolve returns for
                // SuccessFragmentVM::class, not a factory read from a property.
                return ViewModelResolver.resolve(SuccessFragmentVM::class, owner, creationExtras, null, customScope, null)
            }
            1 -> {
                // Reading value runs the Lazy's initializer on first access; if holder is not a
                // Lazy, the cast throws before any factory is looked up.
                val value = (holder as Lazy<*>).value
                // as? yields null instead of throwing, so a value that offers no default factory,
                // such as a plain String, falls through to owner's factory.
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // Trace: if the Lazy holds a Fragment, that fragment's factory is returned and
                // owner is never cast; if it holds a String, owner must be a MyAccountFragment or
                // the cast throws.
                return if (factory != null) factory else (owner as MyAccountFragment).defaultViewModelProviderFactory
            }
            2 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // This is the same pattern as id 1; owner has to be a CreditCardWebViewFragment
                // only when the Lazy's value supplies no factory.
                return if (factory != null) factory else (owner as CreditCardWebViewFragment).defaultViewModelProviderFactory
            }
            3 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // A bottom sheet owner works here as well, since the fallback only reads
                // defaultViewModelProviderFactory after the cast.
                return if (factory != null) factory else (owner as ImageSourceBottomSheet).defaultViewModelProviderFactory
            }
            4 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // For PickPointMapFragment the owner cast is likewise reached only when the Lazy's
                // value offers no factory.
                return if (factory != null) factory else (owner as PickPointMapFragment).defaultViewModelProviderFactory
            }
            5 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                return if (factory != null) factory else (owner as EditCollectionFragment).defaultViewModelProviderFactory
            }
            6 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // Whichever factory is returned, the Lazy's value is consulted first, so the
                // fragment's own factory is used only as a fallback.
                return if (factory != null) factory else (owner as SimilarProductFragment).defaultViewModelProviderFactory
            }
            7 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                return if (factory != null) factory else (owner as GuestFragment).defaultViewModelProviderFactory
            }
            8 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // Each Lazy branch forces holder's value on every invoke; after the first access
                // the Lazy returns its stored value rather than re-running its initializer.
                return if (factory != null) factory else (owner as PhoneVerificationFragment).defaultViewModelProviderFactory
            }
            9 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                return if (factory != null) factory else (owner as SavedCardsFragment).defaultViewModelProviderFactory
            }
            10 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // A dialog fragment owner falls back to its own default factory in the same way as
                // the plain fragments.
                return if (factory != null) factory else (owner as ProfileEditDialogFragment).defaultViewModelProviderFactory
            }
            11 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                return if (factory != null) factory else (owner as LormeVexFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // Id 12 differs from its neighbours only in the fallback type SearchFragment.
                return if (factory != null) factory else (owner as SearchFragment).defaultViewModelProviderFactory
            }
            13 -> {
                // This has the same shape as id 0, but holder is a StoreOwnerProvider whose source
                // must itself be a SouhoolaFragment.
                val scopeOwner = owner as SouhoolaFragment
                val source = holder as StoreOwnerProvider
                // source is cast to SouhoolaFragment, so a provider holding any other type throws
                // here even when owner is correct.
                val primary = source.source as SouhoolaFragment
                // As in id 0, this local shadows the owner property; scopeOwner keeps the fragment
                // for the extras and scope.
                val owner = primary.viewModelStore
                val creationExtras = scopeOwner.defaultViewModelCreationExtras
                val customScope = BundleFactory.scopeOf(scopeOwner)
                // The returned object comes from resolve for SouhoolaViewModel::class and the
                // store of source's fragment.
                return ViewModelResolver.resolve(SouhoolaViewModel::class, owner, creationExtras, null, customScope, null)
            }
            14 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // Help screens take no special path: the factory comes from the Lazy's value or
                // from the HelpFragment owner.
                return if (factory != null) factory else (owner as HelpFragment).defaultViewModelProviderFactory
            }
            15 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                return if (factory != null) factory else (owner as CouponBottomSheetFragment).defaultViewModelProviderFactory
            }
            16 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                return if (factory != null) factory else (owner as SavedFiltersFragment).defaultViewModelProviderFactory
            }
            17 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // OutfitCombinesFragment is used only in the fallback cast, after the Lazy's value
                // yields no factory.
                return if (factory != null) factory else (owner as OutfitCombinesFragment).defaultViewModelProviderFactory
            }
            18 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                return if (factory != null) factory else (owner as EditCollectionBottomSheet).defaultViewModelProviderFactory
            }
            19 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                return if (factory != null) factory else (owner as PhotoSearchFragment).defaultViewModelProviderFactory
            }
            20 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                return if (factory != null) factory else (owner as SimilarProductsBottomSheet).defaultViewModelProviderFactory
            }
            21 -> {
                // Ids 21 and 26 expect holder to be a LazyValueProvider, a different holder type
                // from the StoreOwnerProvider used by id 13.
                val scopeOwner = owner as SouhoolaOptionsFragment
                val source = holder as LazyValueProvider
                // The provider's source must be a SouhoolaOptionsFragment; extras and scope still
                // come from owner, not from this source.
                val primary = source.source as SouhoolaOptionsFragment
                // This local is a ViewModelStore and shadows owner for the rest of the branch.
                val owner = primary.viewModelStore
                val creationExtras = scopeOwner.defaultViewModelCreationExtras
                val customScope = BundleFactory.scopeOf(scopeOwner)
                // resolve receives SouhoolaOptionsViewModel::class together with this store,
                // owner's extras and owner's scope, with two arguments left null.
                return ViewModelResolver.resolve(SouhoolaOptionsViewModel::class, owner, creationExtras, null, customScope, null)
            }
            22 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // The consumer protection screen falls back to its own factory only when the
                // Lazy's value offers none.
                return if (factory != null) factory else (owner as ConsumerProtectionFragment).defaultViewModelProviderFactory
            }
            23 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                return if (factory != null) factory else (owner as BasketFragment).defaultViewModelProviderFactory
            }
            24 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // For FavoriteEditFragment the cast is again reached only on the fallback path.
                return if (factory != null) factory else (owner as FavoriteEditFragment).defaultViewModelProviderFactory
            }
            25 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                return if (factory != null) factory else (owner as ProductDescriptionFragment).defaultViewModelProviderFactory
            }
            26 -> {
                // Id 26 repeats the id 21 pattern, with SouhoolaOtpVerificationFragment as both
                // the owner type and the provider's source type.
                val scopeOwner = owner as SouhoolaOtpVerificationFragment
                val source = holder as LazyValueProvider
                val primary = source.source as SouhoolaOtpVerificationFragment
                // This local shadows the owner property; scopeOwner was captured earlier, so the
                // extras and scope calls below still see the fragment.
                val owner = primary.viewModelStore
                val creationExtras = scopeOwner.defaultViewModelCreationExtras
                val customScope = BundleFactory.scopeOf(scopeOwner)
                // The result is what resolve returns for SouhoolaOtpViewModel::class, not a
                // factory.
                return ViewModelResolver.resolve(SouhoolaOtpViewModel::class, owner, creationExtras, null, customScope, null)
            }
            27 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // A ThreeDSecureBottomSheet owner is cast only when the Lazy's value does not
                // implement HasDefaultViewModelProviderFactory.
                return if (factory != null) factory else (owner as ThreeDSecureBottomSheet).defaultViewModelProviderFactory
            }
            28 -> {
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                // Id 28 is the highest listed id; anything above it goes to else, which expects a
                // PelriRoFragment owner.
                return if (factory != null) factory else (owner as NotificationsFragment).defaultViewModelProviderFactory
            }
            else -> {
                // This branch is reached for every switchId not listed above. With any owner other
                // than a PelriRoFragment, the fallback cast throws.
                val value = (holder as Lazy<*>).value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                val factory = if (factoryOwner != null) factoryOwner.defaultViewModelProviderFactory else null
                return if (factory != null) factory else (owner as PelriRoFragment).defaultViewModelProviderFactory
            }
        }
    }
}
