/*
 * Resolves an owner object from a stored source, choosing by an integer kind. For most kinds,
 * invoke just casts the source to one fragment or sheet type. For others it first calls a
 * ProviderFunction, GuestActions or another StoreOwnerProvider and casts that result to
 * ViewModelStoreOwner. Providers can therefore be nested, and resolution recurses until it reaches
 * a direct cast.
 */
package app.address2

import androidx.lifecycle.ViewModelStoreOwner
import app.register.ProviderFunction
import app.clarification.GuestActions
import app.checkout2.CouponBottomSheetFragment
import app.collection.ui.EditCollectionFragment
import app.phoneverification.PhoneVerificationFragment
import app.profile.ProfileEditDialogFragment
import app.savedfilters.SavedFiltersFragment
import app.outfit.OutfitCombinesFragment
import app.actions.EditCollectionBottomSheet
import app.imagesearch.PhotoSearchFragment
import app.productdetail.SimilarProductsBottomSheet
import search.SearchFragment
import help.HelpFragment
import lormevex.LormeVexFragment
import checkout.savedcards.SavedCardsFragment
import product.sheet.SimilarProductFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.SouhoolaFragment

/**
 * The kind and the source type must match. A mismatch only shows up when invoke runs, as a
 * ClassCastException.
 */
internal class StoreOwnerProvider(private val kind: Int, val source: Any) {
    /**
     * The return type is Any, so callers must cast the result again to use it as an owner.
     */
    operator fun invoke(): Any =
        when (kind) {
            // Kind 0 defers to a provider function and casts whatever it returns.
            0 -> (source as ProviderFunction).invoke() as ViewModelStoreOwner
            
            1 -> source as EditCollectionFragment
            // Delegating kinds call the inner provider's invoke, so a chain such as 2 → 1 ends
            // with the EditCollectionFragment cast.
            2 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            3 -> source as SimilarProductFragment
            4 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            5 -> (source as GuestActions).invoke() as ViewModelStoreOwner
            6 -> source as PhoneVerificationFragment
            7 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            8 -> source as SavedCardsFragment
            9 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            10 -> source as ProfileEditDialogFragment
            11 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            12 -> source as LormeVexFragment
            13 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            14 -> source as SearchFragment
            15 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            16 -> source as SouhoolaFragment
            17 -> source as HelpFragment
            18 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            19 -> source as CouponBottomSheetFragment
            20 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            21 -> source as SavedFiltersFragment
            22 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            23 -> source as OutfitCombinesFragment
            24 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            25 -> source as EditCollectionBottomSheet
            26 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            27 -> source as PhotoSearchFragment
            28 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            
            else -> source as SimilarProductsBottomSheet
        }
}
