/*
 * Wraps one captured value and an integer selector in a no-argument function, so a single class
 * can stand in for many small lambdas. invoke switches on id and does one of three things. It
 * returns the captured fragment unchanged, or it calls a captured function and casts the result to
 * ViewModelStoreOwner, or, for id 1, it runs the captured RectManager's callback dispatch inside a
 * trace section. Instances nest: several ids expect another ProviderFunction as the captured value
 * and unwrap it on each call. Nothing checks at construction that id and captured type match, so a
 * mismatch appears only as a ClassCastException when invoke runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // Compose UI's RectManager is internal to the library (kind 1)
package app.register

import android.os.Trace
import app.address2.PickPointMapFragment
import app.account.MyAccountFragment
import app.auth.ForgotPasswordCallbacks
import app.auth.ForgotPasswordFragment
import app.weltenix.WelteNixFragment
import app.collection.create.CreateCollectionBottomSheet
import app.comment.filter.CommentFilterFragment
import app.creditcard.webview.CreditCardWebViewFragment
import app.home.bottomnav.RegionFragment
import app.imagesource.ImageSourceBottomSheet
import app.resetpassword.ResetPasswordFragment
import app.webview.WebViewFragment
import pelriro.profile.PelriRoProfileFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.ObleviaOtpVerificationFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.premium.PremiumFragment
import com.obremex.obremex_sdk.ui.result.pending.PendingFragment

/**
 * Both fields are fixed at construction. invoke reads them on every call and caches nothing, so a
 * wrapped function runs again each time.
 */
internal class ProviderFunction(
    private val alias: Any,
    private val id: Int,
) : Function0<Any?> {
    /** The captured value, under the name the view model factory lambdas read it by. */
    val receiver: Any get() = alias

    override fun invoke(): Any? =
        when (id) {
            0 -> (alias as RegisterAction).invoke() as androidx.lifecycle.ViewModelStoreOwner
            1 -> {
                // Compose's RectManager dispatch lambda; its dispatch token is private to the
                // library, which clears it in its own lambda before dispatching.
                alias as androidx.compose.ui.spatial.RectManager
                // The finally block closes the trace section even when dispatchCallbacks throws,
                // which keeps begin and end paired on this thread.
                Trace.beginSection("OnPositionedDispatch")
                try {
                    alias.dispatchCallbacks()
                } finally {
                    Trace.endSection()
                }
                // Unit is this branch's value, so a caller using id 1 gets Unit back rather than
                // an object.
                Unit
            }
            2 -> (alias as WebViewFragment)
            // For example, ProviderFunction(ProviderFunction(fragment, 2), 3) calls the inner
            // instance, which returns the WebViewFragment, and then hands that fragment back typed
            // as ViewModelStoreOwner.
            3 -> (alias as ProviderFunction).invoke() as androidx.lifecycle.ViewModelStoreOwner
            4 -> (alias as PelriRoProfileFragment)
            5 -> (alias as ProviderFunction).invoke() as androidx.lifecycle.ViewModelStoreOwner
            6 -> (alias as CreateCollectionBottomSheet)
            7 -> (alias as ProviderFunction).invoke() as androidx.lifecycle.ViewModelStoreOwner
            8 -> (alias as RegionFragment)
            9 -> (alias as ProviderFunction).invoke() as androidx.lifecycle.ViewModelStoreOwner
            10 -> (alias as ObleviaOtpVerificationFragment)
            11 -> (alias as PendingFragment)
            12 -> (alias as ForgotPasswordFragment)
            13 -> (alias as ProviderFunction).invoke() as androidx.lifecycle.ViewModelStoreOwner
            // Unlike the chaining ids, this one calls a ForgotPasswordCallbacks value directly and
            // needs its result to be a ViewModelStoreOwner, or the cast throws.
            14 -> (alias as ForgotPasswordCallbacks).invoke() as androidx.lifecycle.ViewModelStoreOwner
            15 -> (alias as ResetPasswordFragment)
            16 -> (alias as ProviderFunction).invoke() as androidx.lifecycle.ViewModelStoreOwner
            17 -> (alias as WelteNixFragment)
            18 -> (alias as ProviderFunction).invoke() as androidx.lifecycle.ViewModelStoreOwner
            19 -> (alias as CommentFilterFragment)
            20 -> (alias as ProviderFunction).invoke() as androidx.lifecycle.ViewModelStoreOwner
            // The countdown's handler on the main looper, which f_2 builds itself.
            21 -> (alias as dg.f_2).j.value
            22 -> (alias as PremiumFragment)
            23 -> (alias as MyAccountFragment)
            24 -> (alias as ProviderFunction).invoke() as androidx.lifecycle.ViewModelStoreOwner
            25 -> (alias as CreditCardWebViewFragment)
            26 -> (alias as ProviderFunction).invoke() as androidx.lifecycle.ViewModelStoreOwner
            27 -> (alias as ImageSourceBottomSheet)
            28 -> (alias as ProviderFunction).invoke() as androidx.lifecycle.ViewModelStoreOwner
            else -> (alias as PickPointMapFragment)
        }
}
