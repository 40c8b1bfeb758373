/*
 * Packs many unrelated zero-argument suppliers into one Function0 whose invoke() switches on kind
 * and casts target and arg to the types that branch expects. Most branches do one of three things:
 * pick a ViewModel factory from a lazily resolved owner with a fragment fallback, resolve a
 * ViewModel through ScopeResolver and ViewModelResolver, or build and configure a view for a
 * Context. One branch returns the preferences data store file, and one applies a layer item and
 * returns Unit. Nothing is stored between calls, and each invoke reads the three fields again. If
 * kind and the arguments don't match, nothing fails at construction; the casts throw only when
 * invoke runs.
 */
package app.masterpass.otp

import android.content.Context
import androidx.datastore.dataStoreFile
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.checkout.address.ClickDispatcher
import app.checkout.orderlist.OrderListFragment
import app.comments.AllCommentsFragment
import app.comment.filter.CommentFilterFragment
import app.collection.create.CreateCollectionBottomSheet
import app.weltenix.WelteNixFragment
import app.feature.state.UpdateStoreAddressFragment
import app.functions.WaitingEvaluationFragment
import app.oblevia.ObleviaViewModel
import app.home.bottomnav.RegionFragment
import app.installment.BankInstallmentViewModel
import app.language.LanguageFragment
import app.payment.ui.PaymentViewModel
import app.quicklook.QuickLookFragment
import app.register.ProviderFunction
import app.register.RegisterFragment
import app.resetpassword.ResetPasswordFragment
import app.peltedor.ui.UserActionHandler as CheckoutDependencies
import app.peltedor.ui.CommentView
import app.peltedor.ui.StoryLayerItemHolder
import storylayer.StoryLayerView
import storylayer.VideoController
import app.peltedor.ui.VideoControllerView
import app.peltedor.model.StoryLayerItem as LayerItem
import og.BackAwareEditText
import app.util.ScopeResolver
import app.util.ViewModelResolver
import app.util9.ViewHelpers
import app.preferences.DataStoreDelegate
import app.notification.NotificationLayout
import app.webview.WebViewFragment
import checkout.phonenumber.PhoneNumberBottomSheet
import pelriro.profile.PelriRoProfileFragment
import oblevia.otp.ObleviaOtpViewModel
import kotlin.jvm.functions.Function0
import app.profile.ProfileEditDialogFragment as ProfileFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.bank_installment.BankInstallmentFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.ObleviaFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification.ObleviaOtpVerificationFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.premium.PremiumFragment
import com.obremex.obremex_sdk.ui.result.fail.FailFragment
import com.obremex.obremex_sdk.ui.result.pending.PendingFragment
import fail.FailResultViewModel as FailViewModel
import app.premium.PremiumViewModel

/**
 * Several no-argument suppliers in one class: [kind] selects the branch,
 * [target] and [arg] are the values that branch works on.
 */
class DispatchingSupplier(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Function0<Any?> {
    /**
     * The result type depends on kind: a factory, a ViewModel, a View, a File or Unit. Callers
     * must know which kind they built and cast the result themselves. Any kind outside 0 to 28,
     * including negatives, falls through to the else branch.
     */
    override fun invoke(): Any? = when (kind) {
            // Forcing the Lazy yields the owner whose ViewModels are wanted. If that owner
            // supplies its own default factory, that factory is used; otherwise the factory comes
            // from the target fragment. The owner is not resolved until this supplier runs.
            0 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as Fragment).defaultViewModelProviderFactory }
            // With a delegate named "settings" the file name becomes settings.preferences_pb,
            // which dataStoreFile places in the datastore folder under the application's files
            // directory.
            1 -> (target as Context).dataStoreFile((arg as DataStoreDelegate).name + ".preferences_pb")
            // This uses the same owner-then-fragment fallback as kind 0. Kinds 2, 3, 5 to 9, 15,
            // 18 to 21, 23 and 26 to 28 differ only in the fragment type used for the fallback.
            2 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as OrderListFragment).defaultViewModelProviderFactory }
            3 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as QuickLookFragment).defaultViewModelProviderFactory }
            // The ViewModel store is read from the fragment wrapped in arg, while the creation
            // extras and the scope are read from target. Both casts must succeed, and the two
            // nulls are passed to the resolver unchanged.
            4 -> {
                val fragment = target as BankInstallmentFragment
                val viewModelStore = ((arg as ProviderLambda).source as BankInstallmentFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = ScopeResolver.getScope(fragment)
                ViewModelResolver.resolveViewModel(BankInstallmentViewModel::class, viewModelStore, extras, null, scope, null)
            }
            5 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as UpdateStoreAddressFragment).defaultViewModelProviderFactory }
            6 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as WaitingEvaluationFragment).defaultViewModelProviderFactory }
            7 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as PhoneNumberBottomSheet).defaultViewModelProviderFactory }
            8 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ProfileFragment).defaultViewModelProviderFactory }
            9 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as AllCommentsFragment).defaultViewModelProviderFactory }
            // Builds a bare RelativeLayout whose clicks go to a ClickDispatcher bound to the
            // holder in arg. No id or layout params are set here.
            10 -> (target as Context).let { RelativeLayout(it).also { layout -> layout.setOnClickListener(ClickDispatcher(arg as StoryLayerItemHolder, 6)) } }
            11 -> (target as Context).let {
                FrameLayout(it).apply {
                    // arg is treated as a plain View only to copy its Z onto the new frame, so the
                    // frame sits at the same elevation as the story layer view.
                    val layerView: View = arg as StoryLayerView
                    // A fresh id lets the frame be found or constrained later. It starts with
                    // alpha 0 and INVISIBLE, so both values must change before it can be seen.
                    setId(View.generateViewId())
                    setAlpha(0.0f)
                    setVisibility(View.INVISIBLE)
                    setImportantForAccessibility(4) // NO_HIDE_DESCENDANTS
                    setZ(layerView.getZ())
                }
            }
            // Runs only for its side effect. The branch yields Unit whatever applyLayerItem
            // returns.
            12 -> {
                ViewHelpers.applyLayerItem(target as CheckoutDependencies, arg as LayerItem)
                Unit
            }
            13 -> (target as Context).let {
                // Creates the comment input without an AttributeSet. The focus-change listener is
                // built from the edit text itself and attached before the rest of the setup below.
                BackAwareEditText(it, null)
                    .also { e -> e.setOnFocusChangeListener(com.google.android.material.datepicker.c_2(e, 3)) }
                    .apply {
                        // Only the maximum line count comes from the comment view; the minimum
                        // stays fixed at 2 lines.
                        val commentView = arg as CommentView
                        setId(View.generateViewId())
                        setMinLines(2)
                        setMaxLines(commentView.maxLines)
                        setGravity(8388659) // TOP | START
                        setTextAlignment(1)
                        setIncludeFontPadding(false)
                        // With horizontal scrolling off, long text wraps onto new lines within the
                        // maximum line count.
                        setHorizontallyScrolling(false)
                        setBreakStrategy(0)
                        // Making the field focusable in touch mode lets a tap focus it and place
                        // the cursor directly.
                        setCursorVisible(true)
                        setFocusable(true)
                        setFocusableInTouchMode(true)
                        // The Enter key inserts a newline instead of showing an IME action.
                        setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION)
                        setInputType(131073) // text, multi-line
                    }
            }
            // The control view is built from the controller in target and the context in arg, and
            // it starts disabled.
            14 -> (target as VideoController).let { VideoControllerView(it, arg as Context).apply { setEnabled(false) } }
            15 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as LanguageFragment).defaultViewModelProviderFactory }
            // Kinds 16 and 17 repeat the steps of kind 4 with other fragment and ViewModel types;
            // each reads the store from a ProviderLambda's source.
            16 -> {
                val fragment = target as ObleviaFragment
                val viewModelStore = ((arg as ProviderLambda).source as ObleviaFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = ScopeResolver.getScope(fragment)
                ViewModelResolver.resolveViewModel(ObleviaViewModel::class, viewModelStore, extras, null, scope, null)
            }
            17 -> {
                val fragment = target as FailFragment
                val viewModelStore = ((arg as ProviderLambda).source as FailFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = ScopeResolver.getScope(fragment)
                ViewModelResolver.resolveViewModel(FailViewModel::class, viewModelStore, extras, null, scope, null)
            }
            18 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as RegisterFragment).defaultViewModelProviderFactory }
            19 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as WebViewFragment).defaultViewModelProviderFactory }
            20 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as PelriRoProfileFragment).defaultViewModelProviderFactory }
            21 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as CreateCollectionBottomSheet).defaultViewModelProviderFactory }
            // Only the new frame gets a generated id. The gravity call goes to the
            // NotificationLayout in arg, not to the frame that is returned.
            22 -> (target as Context).let { FrameLayout(it).apply { (arg as NotificationLayout).setGravity(13); setId(View.generateViewId()) } }
            23 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as RegionFragment).defaultViewModelProviderFactory }
            // This is the same resolution as kind 4, but the store comes from the fragment in a
            // ProviderFunction's receiver rather than a ProviderLambda's source. Kind 25 and the
            // else branch follow this form.
            24 -> {
                val fragment = target as ObleviaOtpVerificationFragment
                val viewModelStore = ((arg as ProviderFunction).receiver as ObleviaOtpVerificationFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = ScopeResolver.getScope(fragment)
                ViewModelResolver.resolveViewModel(ObleviaOtpViewModel::class, viewModelStore, extras, null, scope, null)
            }
            25 -> {
                val fragment = target as PendingFragment
                val viewModelStore = ((arg as ProviderFunction).receiver as PendingFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = ScopeResolver.getScope(fragment)
                ViewModelResolver.resolveViewModel(PaymentViewModel::class, viewModelStore, extras, null, scope, null)
            }
            26 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ResetPasswordFragment).defaultViewModelProviderFactory }
            27 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as WelteNixFragment).defaultViewModelProviderFactory }
            28 -> ((arg as Lazy<*>).value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as CommentFilterFragment).defaultViewModelProviderFactory }
            else -> {
                // Catch-all for every kind not matched above, so an unexpected kind ends here. Its
                // casts to PremiumFragment throw unless target and arg fit.
                val fragment = target as PremiumFragment
                val viewModelStore = ((arg as ProviderFunction).receiver as PremiumFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = ScopeResolver.getScope(fragment)
                ViewModelResolver.resolveViewModel(PremiumViewModel::class, viewModelStore, extras, null, scope, null)
            }
        }
}
