/*
 * Acts as a zero-argument function whose result is chosen by an integer kind from one stored
 * source object. Most kinds return the source cast to a fragment or binding type. Others call a
 * nested provider or helper and cast its result to ViewModelStoreOwner, build a new object around
 * the source, or change state as a side effect. Every branch casts the source with as, so a kind
 * paired with the wrong source type throws ClassCastException on invoke.
 */
package app.productdetail

import android.content.Context
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.SavedStateHandle
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.options.SouhoolaOptionsFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.otp_verification.SouhoolaOtpVerificationFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.transactionSummary.SouhoolaTransactionSummaryFragment
import app.address2.StoreOwnerProvider
import app.checkout.event.OrderThanksDetailBinding
import path.PathState
import editfavorite.FavoriteEditFragment
import contactform.FragmentProvider
import address.AddressFragment
import checkout.definition.DefinitionParameters
import app.runner.BackgroundTask
import app.threedsecure.ThreeDSecureBottomSheet
import checkout.notifications.NotificationsFragment
import app.pelriro.PelriRoFragment
import app.webview2.WebViewBottomSheetFragment
import app.productdescription.ProductDescriptionFragment
import app.precheckout.commentsphoto.CommentsPhotoFragment
import checkout.help.ConsumerProtectionFragment
import feed.FeedStateHolder
import editor.commands.EditorView
import textinput.TextInputHost

class LazyValueProvider(
    private val kind: Int,
    val source: Any
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (source as StoreOwnerProvider).invoke() as ViewModelStoreOwner
            1 -> (source as SouhoolaOptionsFragment)
            2 -> (source as ConsumerProtectionFragment)
            // Kinds 3, 5, 8, 10, 15, 17, 20, 22 and 26 chain to another LazyValueProvider, so the
            // owner is only resolved when this one is invoked. The inner provider's result must be
            // a ViewModelStoreOwner or the cast fails.
            3 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            4 -> (source as OrderThanksDetailBinding)
            5 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            // Increments state.value only when it equals index, then yields Unit. Example: with
            // index 2, a state of 2 becomes 3, and a second call leaves 3 unchanged.
            6 -> (source as PathState).run { if (index == state.value) state.value++; Unit }
            7 -> (source as FavoriteEditFragment)
            8 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            9 -> (source as ProductDescriptionFragment)
            10 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            11 -> (source as SouhoolaOtpVerificationFragment)
            12 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
            13 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
            14 -> (source as ThreeDSecureBottomSheet)
            15 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            16 -> (source as NotificationsFragment)
            17 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            // Builds a new BackgroundTask on every call, passing the holder and the fixed number
            // 26.
            18 -> BackgroundTask(source as FeedStateHolder, 26)
            19 -> (source as PelriRoFragment)
            20 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            21 -> (source as WebViewBottomSheetFragment)
            22 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            23 -> (source as SouhoolaTransactionSummaryFragment)
            // Wraps the handle in a one-element list inside fresh DefinitionParameters on each
            // call.
            24 -> DefinitionParameters(arrayListOf(source as SavedStateHandle))
            25 -> (source as AddressFragment)
            26 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
            // Context.INPUT_METHOD_SERVICE is looked up through the view's context.
            27 -> (source as EditorView).view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The false argument is BaseInputConnection's fullEditor flag, so the connection is
            // not a full editor.
            28 -> BaseInputConnection((source as TextInputHost).view, false)
            else -> (source as CommentsPhotoFragment)
        }
    }
}
