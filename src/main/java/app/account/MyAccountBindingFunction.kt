/*
 * Builds a FragmentMyAccountBinding from an inflated root view by finding each required child by
 * id and casting it to its widget type. Lookups run in a fixed order, and the first one that
 * yields null ends the build with a NullPointerException naming that id's resource. A single
 * shared INSTANCE exposes this builder as a one-argument function reference to bind.
 */
package app.account

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lcw.feature.checkout.presentation.databinding.FragmentMyAccountBinding
import views.ViewLookup as ViewFinder
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwDivider
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Being both a function reference and a Function1<View, Any?>, an instance can be passed wherever
 * a View-to-binding function is expected, with reflection seeing it as
 * FragmentMyAccountBinding.bind.
 */
internal class MyAccountBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {

    /**
     * p0 must be the layout's root and itself an LcwConstraintLayout. A child of the wrong widget
     * type fails its cast with ClassCastException rather than the missing-view error below.
     */
    override fun invoke(
        p0: View
    ): FragmentMyAccountBinding {
        // Holds the id being looked up, so the error below names the view that is missing
        var missingId = R.id.clNotifications
        // The do-while(false) body runs exactly once, and any break@lookup skips the return and
        // falls through to the throw. Because missingId is reassigned just before each lookup, the
        // error names the first absent view; for example, a missing tvHelp reports id/tvHelp, not
        // the earlier tvGiftCard.
        lookup@ do {
            val clNotifications = ViewFinder.findChild(R.id.clNotifications, p0) as LcwConstraintLayout? ?: break@lookup
            missingId = R.id.clRegion
            val clRegion = ViewFinder.findChild(R.id.clRegion, p0) as LcwLinearLayout? ?: break@lookup
            missingId = R.id.dividerTop
            // dividerTop, like llTopLayout below, is only checked for presence and is not passed
            // to the binding, yet its absence still aborts the build.
            ViewFinder.findChild(R.id.dividerTop, p0) as LcwDivider? ?: break@lookup
            missingId = R.id.hvAccount
            val hvAccount = ViewFinder.findChild(R.id.hvAccount, p0) as HeaderComponentView? ?: break@lookup
            missingId = R.id.llTopLayout
            ViewFinder.findChild(R.id.llTopLayout, p0) as ConstraintLayout? ?: break@lookup
            missingId = R.id.tvAddress
            val tvAddress = ViewFinder.findChild(R.id.tvAddress, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvAssessments
            val tvAssessments = ViewFinder.findChild(R.id.tvAssessments, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvBadge
            val tvBadge = ViewFinder.findChild(R.id.tvBadge, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvDiscounts
            val tvDiscounts = ViewFinder.findChild(R.id.tvDiscounts, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvEmail
            val tvEmail = ViewFinder.findChild(R.id.tvEmail, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvGiftCard
            val tvGiftCard = ViewFinder.findChild(R.id.tvGiftCard, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvHelp
            val tvHelp = ViewFinder.findChild(R.id.tvHelp, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvLcwWallet
            val tvLcwWallet = ViewFinder.findChild(R.id.tvLcwWallet, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvLogout
            val tvLogout = ViewFinder.findChild(R.id.tvLogout, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvNameSurname
            val tvNameSurname = ViewFinder.findChild(R.id.tvNameSurname, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvOrders
            val tvOrders = ViewFinder.findChild(R.id.tvOrders, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvPasswordActions
            val tvPasswordActions = ViewFinder.findChild(R.id.tvPasswordActions, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvRegion
            val tvRegion = ViewFinder.findChild(R.id.tvRegion, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvSavedCards
            val tvSavedCards = ViewFinder.findChild(R.id.tvSavedCards, p0) as LcwTextView? ?: break@lookup
            missingId = R.id.tvUserInformation
            val tvUserInformation = ViewFinder.findChild(R.id.tvUserInformation, p0) as LcwTextView? ?: break@lookup
            // Arguments are positional, so this order must match the binding constructor's
            // parameters; the root view comes first.
            return FragmentMyAccountBinding(
                p0 as LcwConstraintLayout,
                clNotifications,
                clRegion,
                hvAccount,
                tvAddress,
                tvAssessments,
                tvBadge,
                tvDiscounts,
                tvEmail,
                tvGiftCard,
                tvHelp,
                tvLcwWallet,
                tvLogout,
                tvNameSurname,
                tvOrders,
                tvPasswordActions,
                tvRegion,
                tvSavedCards,
                tvUserInformation
            )
        } while (false)
        // getResourceName turns the numeric id into its package:type/entry text and throws
        // Resources.NotFoundException if the id is unknown.
        val resourceName = p0.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = MyAccountBindingFunction(
            1,
            FragmentMyAccountBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lcw/feature/checkout/presentation/databinding/FragmentMyAccountBinding;",
            0
        )
    }
}
