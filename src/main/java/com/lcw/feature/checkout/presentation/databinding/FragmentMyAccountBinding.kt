package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.account.MyAccountBindingFunction
import com.belrator.android.R
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_my_account.xml, as MyAccountBindingFunction builds it. */
class FragmentMyAccountBinding(
    private val rootView: LcwConstraintLayout,
    val clNotifications: LcwConstraintLayout,
    val clRegion: LcwLinearLayout,
    val hvAccount: HeaderComponentView,
    val tvAddress: LcwTextView,
    val tvAssessments: LcwTextView,
    val tvBadge: LcwTextView,
    val tvDiscounts: LcwTextView,
    val tvEmail: LcwTextView,
    val tvGiftCard: LcwTextView,
    val tvHelp: LcwTextView,
    val tvLcwWallet: LcwTextView,
    val tvLogout: LcwTextView,
    val tvNameSurname: LcwTextView,
    val tvOrders: LcwTextView,
    val tvPasswordActions: LcwTextView,
    val tvRegion: LcwTextView,
    val tvSavedCards: LcwTextView,
    val tvUserInformation: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The wallet row's balance line, which the state renderer fills. */
    val lcwAndMoneySubtitle: LcwTextView = rootView.findViewById<View>(R.id.lcwAndMoneySubtitle) as LcwTextView

    /** The other names the screen and its state renderer read these views by. */
    val header: HeaderComponentView get() = hvAccount
    val myOrdersAndReturns: LcwTextView get() = tvOrders
    /** The user information row, which the screen's ProfileInfoClick opens. */
    val region: LcwTextView get() = tvUserInformation
    val help: LcwTextView get() = tvHelp
    val languageAndRegion: LcwLinearLayout get() = clRegion
    val logoutFromAccount: LcwTextView get() = tvLogout
    val myAddresses: LcwTextView get() = tvAddress
    val notificationButton: LcwConstraintLayout get() = clNotifications
    val myPasswordChange: LcwTextView get() = tvPasswordActions
    val myRatings: LcwTextView get() = tvAssessments
    val userInfo: LcwTextView get() = tvEmail
    val nameSurname: LcwTextView get() = tvNameSurname

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentMyAccountBinding = MyAccountBindingFunction.INSTANCE.invoke(view)
    }
}
