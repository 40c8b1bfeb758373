/*
 * Turns an inflated user-info root view into a FragmentUserInfoBinding by looking up each expected
 * child id under it and throwing a NullPointerException that names the first id it cannot find.
 * invoke walks the ids in one fixed sequence, reusing a single id variable and a single view
 * holder, keeps typed references for the views the binding takes, and only verifies the rest. The
 * included slide-down layout is handled as a nested step: its root is searched for its own
 * children before a BannerBinding is built from it. BINDING_FUNCTION exposes one shared instance
 * as a (View) -> FragmentUserInfoBinding.
 */
package app.checkout.userinfo

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import views.ViewLookup as ViewFinder
import app.view.binding.BannerBinding
import app.view.binding.FragmentUserInfoBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwDivider
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * [FragmentUserInfoBinding]'s `bind`, with the view lookups done in [invoke]; the constructor's
 * arguments describe that reference.
 */
class UserInfoBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (View) -> FragmentUserInfoBinding {

    /**
     * Holds the single shared instance, so callers can pass the binding function without building
     * a new one each time.
     */
    companion object {
        @JvmField
        val BINDING_FUNCTION = UserInfoBindingFunction(1, FragmentUserInfoBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/lcw/feature/checkout/presentation/databinding/FragmentUserInfoBinding;", 0)
    }

    /**
     * Expects p0 to be the inflated root of the user-info layout; lookups run in a fixed order and
     * stop at the first absent id, so the error names only that one, and a view of the wrong type
     * fails its `as` cast with ClassCastException before the null check runs.
     */
    override fun invoke(p0: View): FragmentUserInfoBinding {
        // One nullable holder is reused for every lookup; after each null check Kotlin smart-casts
        // it to the type just cast to, which lets it be assigned to the typed vals below.
        var view: View?
        var i: Int = R.id.birthDateDivider
        // Dividers like this one are only checked for presence and type; no reference is kept or
        // passed to the binding.
        view = ViewFinder.find(i, p0) as LcwDivider?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        // i is set before each lookup so that, on failure, getResourceName reports the id that was
        // actually missing.
        i = R.id.btnEdit
        view = ViewFinder.find(i, p0) as LcwButtonSecondary?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val btnEdit: LcwButtonSecondary = view
        i = R.id.cbCall
        view = ViewFinder.find(i, p0) as LcwCheckBox?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val cbCall: LcwCheckBox = view
        i = R.id.cbEmail
        view = ViewFinder.find(i, p0) as LcwCheckBox?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val cbEmail: LcwCheckBox = view
        i = R.id.cbPersonalizeDataPermission
        view = ViewFinder.find(i, p0) as LcwCheckBox?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val cbPersonalizeDataPermission: LcwCheckBox = view
        i = R.id.cbSms
        view = ViewFinder.find(i, p0) as LcwCheckBox?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val cbSms: LcwCheckBox = view
        i = R.id.emailDivider
        view = ViewFinder.find(i, p0) as LcwDivider?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        i = R.id.groupCommunicationLanguage
        // This Group is kept and passed to the binding, unlike groupPersonalizeDataPermission
        // below.
        view = ViewFinder.find(i, p0) as Group?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val groupCommunicationLanguage: Group = view
        i = R.id.groupPersonalizeDataPermission
        // Checked but not kept: the binding constructor receives no reference to this group.
        view = ViewFinder.find(i, p0) as Group?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        i = R.id.headerComponentView
        view = ViewFinder.find(i, p0) as HeaderComponentView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val headerComponentView: HeaderComponentView = view
        i = R.id.ivEmailStatusIcon
        view = ViewFinder.find(i, p0) as LcwImageView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val ivEmailStatusIcon: LcwImageView = view
        i = R.id.ivPersonalizeDataPermissionInfo
        view = ViewFinder.find(i, p0) as LcwImageView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val ivPersonalizeDataPermissionInfo: LcwImageView = view
        i = R.id.languageDivider
        view = ViewFinder.find(i, p0) as LcwDivider?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        i = R.id.llCommunicationPermission
        // The linear layout is likewise only verified, not stored.
        view = ViewFinder.find(i, p0) as LcwLinearLayout?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        i = R.id.nameSurnameDivider
        view = ViewFinder.find(i, p0) as LcwDivider?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        i = R.id.phoneDivider
        view = ViewFinder.find(i, p0) as LcwDivider?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        i = R.id.slideDownUserInfo
        // Left uncast here because this view is next used as the search root for the included
        // banner layout, and is cast to ConstraintLayout only when the BannerBinding is built.
        view = ViewFinder.find(i, p0)
        if(view==null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))

        // The slide-down views are looked up inside the included layout
        var i1: Int = R.id.slideDownCardView
        // A second holder keeps `view` pointing at the included root while its children are looked
        // up; reusing `view` would lose that root before the BannerBinding needs it. These
        // children are searched under the included root, not p0, and their error message takes its
        // resources from that root.
        var view1: View?
        view1 = ViewFinder.find(i1, view) as CardView?
        if(view1 == null)throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i1))
        // The card view is only checked; the banner receives the included root and the text view.
        i1 = R.id.slideDownText
        view1 = ViewFinder.find(i1, view) as LcwTextView?
        if(view1 == null)throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i1))
        // Throws ClassCastException if the included layout's root is not a ConstraintLayout; view1
        // is already smart-cast to LcwTextView by the preceding null check.
        val slideDownUserInfo = BannerBinding(view as ConstraintLayout, view1, 2)
        // `view` can be overwritten from here on because the included root is already held by
        // slideDownUserInfo.
        i = R.id.tvAllPermissionDenied
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        // From here on each text view is required, held in a val named after its id, and passed to
        // the binding.
        val tvAllPermissionDenied: LcwTextView = view
        i = R.id.tvBirthDate
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvBirthDate: LcwTextView = view
        i = R.id.tvBirthDateHeader
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvBirthDateHeader: LcwTextView = view
        i = R.id.tvCommunicationPermissionHeader
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvCommunicationPermissionHeader: LcwTextView = view
        i = R.id.tvDeleteAccount
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvDeleteAccount: LcwTextView = view
        i = R.id.tvEmail
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvEmail: LcwTextView = view
        i = R.id.tvEmailHeader
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvEmailHeader: LcwTextView = view
        i = R.id.tvEmailStatus
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvEmailStatus: LcwTextView = view
        i = R.id.tvEmailVerify
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvEmailVerify: LcwTextView = view
        i = R.id.tvLanguage
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvLanguage: LcwTextView = view
        i = R.id.tvLanguageTitle
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvLanguageTitle: LcwTextView = view
        i = R.id.tvMobilePhoneHeader
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvMobilePhoneHeader: LcwTextView = view
        i = R.id.tvNameSurname
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvNameSurname: LcwTextView = view
        i = R.id.tvNameSurnameHeader
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvNameSurnameHeader: LcwTextView = view
        i = R.id.tvPhone
        view = ViewFinder.find(i, p0) as LcwTextView?
        if(view == null)throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(i))
        val tvPhone: LcwTextView = view
        // Arguments must follow FragmentUserInfoBinding's constructor order; the root itself is
        // cast to LcwConstraintLayout, so a layout with another root type fails here even after
        // every lookup has succeeded.
        return FragmentUserInfoBinding(p0 as LcwConstraintLayout, btnEdit, cbCall, cbEmail, cbPersonalizeDataPermission, cbSms, groupCommunicationLanguage, headerComponentView, ivEmailStatusIcon, ivPersonalizeDataPermissionInfo, slideDownUserInfo, tvAllPermissionDenied, tvBirthDate, tvBirthDateHeader, tvCommunicationPermissionHeader, tvDeleteAccount, tvEmail, tvEmailHeader, tvEmailStatus, tvEmailVerify, tvLanguage, tvLanguageTitle, tvMobilePhoneHeader, tvNameSurname, tvNameSurnameHeader, tvPhone)
    }
}
