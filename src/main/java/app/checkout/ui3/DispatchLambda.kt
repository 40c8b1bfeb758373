/*
 * Provides a zero-argument function whose action is chosen by an integer switchId and applied to
 * an untyped source. Most ids do one of two things. Some return source cast to a specific fragment
 * type. Others invoke source as another DispatchLambda, a FragmentLambda or a ProviderLambda and
 * cast that result to ViewModelStoreOwner, which lets instances chain down to a view-model owner.
 * Id 25 gives an image view its copied look, and id 23 schedules a delayed runnable on the main
 * thread. A source of the wrong type for its id throws ClassCastException when invoke runs.
 */
package app.checkout.ui3

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.ViewModelStoreOwner
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.common.card.new_card.NewCardFragment
import com.obremex.obremex_sdk.ui.payment_methods.common.card.otp_verification.OmanNetOtpVerificationFragment
import com.obremex.obremex_sdk.ui.payment_methods.uae.post_pay.PostPayFragment
import com.obremex.obremex_sdk.ui.payment_methods.uae.tabby.TabbyFragment
import app.speech.ProviderLambda
import orderdetail.ui.FragmentLambda
import app.product2.CombineListFragment
import app.ixvitec.DataSharingDialogFragment
import cancelorder.CancelReasonDialogFragment
import app.checkout.address6.AddressSelectionSheet
import app.auth3.AuthFragment
import app.jalmevel.PriteRixResendFragment
import app.checkout.address7.OrderDetailEditAddressFragment
import app.addressselect.AddressEntitySelectionSheet
import pelriro.PelriRoFragment
import evaluation2.ProductEvaluationSuccessFragment
import app.peltedor.ui2.DispatchRunnable
import copyfeedback.CopyFeedback
import drawables.DrawableLoader

// One function object whose behaviour is picked by switchId.
class DispatchLambda(
    val source: Any,
    val switchId: Int
) : Function0<Any?> {

    /**
     * copyFeedback is not stored; this constructor only fixes switchId to 25, the image-view
     * branch.
     */
    constructor(view: ImageView, copyFeedback: CopyFeedback): this(view, 25)

    /**
     * Any id not listed takes the else branch, which chains through another DispatchLambda the way
     * ids such as 4 and 22 do.
     */
    override fun invoke(): Any? {
        when (switchId) {
            28 -> return source as ProductEvaluationSuccessFragment
            27 -> return source as TabbyFragment
            26 -> return source as OmanNetOtpVerificationFragment
            25 -> {
                val imageView = source as ImageView
                // The view is recoloured and given the copied drawable. Unit is returned because
                // this branch exists for its side effects.
                imageView.setColorFilter(Color.parseColor("#01EA85"))
                imageView.setImageDrawable(DrawableLoader.load(R.drawable.st_copied, imageView.context))
                CopyFeedback.update(imageView, null)
                return Unit
            }
            // Runs the inner DispatchLambda for its effect and discards its result, unlike the
            // chaining ids, which return it.
            24 -> {
                val fragment = source as DispatchLambda
                fragment.invoke()
                return Unit
            }
            23 -> {
                // Posting through the main looper runs the runnable on the UI thread whatever
                // thread invoked this. The runnable is built from the CopyFeedback source and 22,
                // and it fires after 600 milliseconds.
                val handler = Handler(Looper.getMainLooper())
                val fragment = source as CopyFeedback
                handler.postDelayed(DispatchRunnable(fragment, 22), 600)
                return Unit
            }
            // Chaining ids return the inner lambda's result cast to ViewModelStoreOwner, so a
            // result that is not an owner throws ClassCastException.
            22 -> return (source as DispatchLambda).invoke() as ViewModelStoreOwner
            21 -> return source as PelriRoFragment
            20 -> return (source as DispatchLambda).invoke() as ViewModelStoreOwner
            19 -> return source as AddressEntitySelectionSheet
            18 -> return (source as DispatchLambda).invoke() as ViewModelStoreOwner
            17 -> return source as PriteRixResendFragment
            16 -> return (source as DispatchLambda).invoke() as ViewModelStoreOwner
            15 -> return source as OrderDetailEditAddressFragment
            14 -> return (source as DispatchLambda).invoke() as ViewModelStoreOwner
            13 -> return source as AuthFragment
            12 -> return (source as DispatchLambda).invoke() as ViewModelStoreOwner
            11 -> return source as AddressSelectionSheet
            10 -> return source as PostPayFragment
            9 -> return source as NewCardFragment
            8 -> return (source as DispatchLambda).invoke() as ViewModelStoreOwner
            7 -> return source as DataSharingDialogFragment
            6 -> return (source as DispatchLambda).invoke() as ViewModelStoreOwner
            5 -> return source as CombineListFragment
            4 -> return (source as DispatchLambda).invoke() as ViewModelStoreOwner
            3 -> return source as CancelReasonDialogFragment
            // Ids 0 to 2 end a chain at a FragmentLambda or a ProviderLambda instead of another
            // DispatchLambda.
            2 -> return (source as FragmentLambda).invoke() as ViewModelStoreOwner
            1 -> return (source as FragmentLambda).invoke() as ViewModelStoreOwner
            0 -> return (source as ProviderLambda).invoke() as ViewModelStoreOwner
            else -> return (source as DispatchLambda).invoke() as ViewModelStoreOwner
        }
    }
}
