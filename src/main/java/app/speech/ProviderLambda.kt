/*
 * Packs many small no-argument functions into one class. `invoke` switches on `index` and does one
 * of four things: returns the captured value cast to a type, calls a captured function and casts
 * its result to ViewModelStoreOwner, removes a file path from FileCache under its lock, or
 * disposes a DisposableHandle. Several indices expect `captured` to be another ProviderLambda, so
 * a chain resolves from the inner one outward. The index and the captured type are checked against
 * each other only when `invoke` runs, and a mismatch throws ClassCastException there.
 */
package app.speech

import androidx.lifecycle.ViewModelStoreOwner
import app.checkout.flow.FileCache
import app.checkout.ui3.WishlistDialogFragment
import app.collection.detail.CollectionDetailFragment
import app.consent.AppConsentBottomSheetFragment
import app.consent.ConsentActionLambda2
import app.consent.MapFragment
import app.consent.ParentFragmentAction
import app.consent.ConsentActionLambda2 as ConsentActionLambda
import app.nostock.NoStockFragment
import app.nostock.NoStockResultFragment
import orderconfirmation.OrderConfirmationFragment
import app.owner.StoreOwnerSupplier
import app.product.ProductShowcaseSheet
import app.qrcode.ShareQrCodeFragment
import app.store.map.StoreMapFragment
import com.obremex.obremex_sdk.ui.payment_methods.common.card.PayCardFragment
import com.obremex.obremex_sdk.ui.payment_methods.pk.nift.NiftFragment
import com.obremex.obremex_sdk.ui.payment_methods.pk.nift.details.NiftDetailsFragment
import java.io.File
import kotlin.jvm.internal.Lambda
import product.filter.FilterFragment
import kotlinx.coroutines.DisposableHandle

/**
 * The constructor accepts any pairing of value and index, and the arity argument 0 passed to
 * Lambda matches the no-argument `invoke`.
 */
class ProviderLambda(
    // Value captured by the lambda that this instance stands for
    val captured: Any?,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            // SpeechSearchFragment builds index 0 around a StoreOwnerSupplier inside a lazy, so
            // this result is cached by that lazy.
            0 -> (captured as StoreOwnerSupplier).invoke() as ViewModelStoreOwner
            1 -> captured as NiftFragment
            2 -> captured as StoreMapFragment
            3 -> (captured as ProviderLambda).invoke() as ViewModelStoreOwner
            4 -> {
                // The removal is keyed by absolute path and runs while holding FileCache.lock, so
                // it is serialized with any other block synchronized on the same lock.
                val lock = FileCache.lock
                val file = captured as File
                synchronized(lock) {
                    FileCache.openFilePaths.remove(file.absolutePath)
                }
                // Branches that only have side effects yield Unit, so the `when` still produces a
                // value for `invoke`.
                Unit
            }
            5 -> {
                (captured as DisposableHandle).dispose()
                Unit
            }
            6 -> captured as OrderConfirmationFragment
            7 -> (captured as ProviderLambda).invoke() as ViewModelStoreOwner
            8 -> captured as ShareQrCodeFragment
            9 -> (captured as ProviderLambda).invoke() as ViewModelStoreOwner
            10 -> captured as CollectionDetailFragment
            11 -> (captured as ProviderLambda).invoke() as ViewModelStoreOwner
            12 -> captured as ProductShowcaseSheet
            13 -> (captured as ProviderLambda).invoke() as ViewModelStoreOwner
            14 -> captured as FilterFragment
            15 -> (captured as ProviderLambda).invoke() as ViewModelStoreOwner
            16 -> captured as NoStockFragment
            17 -> (captured as ProviderLambda).invoke() as ViewModelStoreOwner
            18 -> captured as NoStockResultFragment
            19 -> (captured as ProviderLambda).invoke() as ViewModelStoreOwner
            20 -> captured as PayCardFragment
            21 -> captured as NiftDetailsFragment
            22 -> captured as AppConsentBottomSheetFragment
            23 -> (captured as ProviderLambda).invoke() as ViewModelStoreOwner
            24 -> (captured as ParentFragmentAction).invoke() as ViewModelStoreOwner
            25 -> (captured as MapFragment).invoke() as ViewModelStoreOwner
            26 -> (captured as ConsentActionLambda2).invoke() as ViewModelStoreOwner
            // ConsentActionLambda is an import alias of ConsentActionLambda2, so index 27 returns
            // the captured function itself while index 26 calls it.
            27 -> captured as ConsentActionLambda
            // Index 28 is the last explicit case; any other value, negatives included, falls to
            // the `else` branch and is cast to WishlistDialogFragment.
            28 -> (captured as ProviderLambda).invoke() as ViewModelStoreOwner
            else -> captured as WishlistDialogFragment
        }
    }
}
