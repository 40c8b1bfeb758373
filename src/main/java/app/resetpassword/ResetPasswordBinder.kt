/*
 * Builds the typed view holder for the reset-password screen by looking up every required child
 * view of an inflated root through findViewById. Each lookup is followed by a null check that
 * throws a NullPointerException naming the resource, so a layout missing any listed view fails at
 * bind time instead of later when a field is first used. The expired notice and the success notice
 * are found first and then searched on their own, and each yields a nested binding. Those nested
 * bindings and the views found directly under the root are then passed to
 * FragmentResetPasswordBinding. The shared instance in the companion object can be reused because
 * invoke keeps no state between calls.
 */
package app.resetpassword

import android.view.View
import com.lcw.uicomponent.edittext.LcwPasswordEditText
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwMenuItem
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.binding.ComponentBinding
import app.view.binding.BottomSheetBinding
import app.view.binding.FragmentResetPasswordBinding

/**
 * Implementing (View) -> FragmentResetPasswordBinding lets this binder be passed wherever a plain
 * function from root view to binding is expected.
 */
class ResetPasswordBinder : (View) -> FragmentResetPasswordBinding {
    /**
     * rootView must be the inflated layout root, and its type must be LcwConstraintLayout because
     * the final constructor call casts it. A root of any other type throws ClassCastException, but
     * only after every lookup has already succeeded.
     */
    override fun invoke(rootView: View): FragmentResetPasswordBinding {
        val btnSendPasswordId:Int=R.id.btnSendPassword
        val btnSendPassword=rootView.findViewById<LcwButtonPrimary>(btnSendPasswordId)
        // getResourceName turns the integer id into text of the form package:id/btnSendPassword,
        // so the exception names the missing view. Every later check repeats this pattern with its
        // own id.
        if (btnSendPassword==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(btnSendPasswordId)}")
        val clContentId:Int=R.id.clContent
        val clContent=rootView.findViewById<LcwConstraintLayout>(clContentId)
        if (clContent==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(clContentId)}")
        val clResetPasswordId:Int=R.id.clResetPassword
        val clResetPassword=rootView.findViewById<LcwConstraintLayout>(clResetPasswordId)
        if (clResetPassword==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(clResetPasswordId)}")
        val etAgainResetPasswordId:Int=R.id.etAgainResetPassword
        val etAgainResetPassword=rootView.findViewById<LcwPasswordEditText>(etAgainResetPasswordId)
        if (etAgainResetPassword==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(etAgainResetPasswordId)}")
        val etPasswordId:Int=R.id.etPassword
        val etPassword=rootView.findViewById<LcwPasswordEditText>(etPasswordId)
        if (etPassword==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(etPasswordId)}")
        val headerId:Int=R.id.header
        val header=rootView.findViewById<LcwConstraintLayout>(headerId)
        if (header==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(headerId)}")
        val ivCloseId:Int=R.id.ivClose
        val ivClose=rootView.findViewById<LcwImageView>(ivCloseId)
        if (ivClose==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ivCloseId)}")
        val layoutResetPasswordExpiredId:Int=R.id.layoutResetPasswordExpired
        // Fetched as a plain View because only its children are searched here. It is cast to
        // LcwConstraintLayout only when its binding is built, and a different root type for this
        // sub-layout throws ClassCastException at that point.
        val layoutResetPasswordExpiredView=rootView.findViewById<View?>(layoutResetPasswordExpiredId)
        if (layoutResetPasswordExpiredView==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(layoutResetPasswordExpiredId)}")
        val btnForgotPasswordId:Int=R.id.btnForgotPassword
        // Searching from the sub-layout instead of rootView keeps matches inside the expired
        // notice. Ids that both notices use, such as ivIcon, therefore resolve to the copy inside
        // this sub-layout, not to whichever one the root search would meet first.
        val btnForgotPassword=layoutResetPasswordExpiredView.findViewById<LcwButtonPrimary>(btnForgotPasswordId)
        if (btnForgotPassword==null) throw NullPointerException("Missing required view with ID: ${layoutResetPasswordExpiredView.resources.getResourceName(btnForgotPasswordId)}")
        val ivIconId:Int=R.id.ivIcon
        val ivIcon=layoutResetPasswordExpiredView.findViewById<LcwImageView>(ivIconId)
        if (ivIcon==null) throw NullPointerException("Missing required view with ID: ${layoutResetPasswordExpiredView.resources.getResourceName(ivIconId)}")
        val tvPasswordExpiredDescId:Int=R.id.tvPasswordExpiredDesc
        val tvPasswordExpiredDesc=layoutResetPasswordExpiredView.findViewById<LcwTextView>(tvPasswordExpiredDescId)
        if (tvPasswordExpiredDesc==null) throw NullPointerException("Missing required view with ID: ${layoutResetPasswordExpiredView.resources.getResourceName(tvPasswordExpiredDescId)}")
        val tvPasswordExpiredTitleId:Int=R.id.tvPasswordExpiredTitle
        val tvPasswordExpiredTitle=layoutResetPasswordExpiredView.findViewById<LcwTextView>(tvPasswordExpiredTitleId)
        if (tvPasswordExpiredTitle==null) throw NullPointerException("Missing required view with ID: ${layoutResetPasswordExpiredView.resources.getResourceName(tvPasswordExpiredTitleId)}")
        // The expired notice's root, forgot-password button and its two texts are wrapped into a
        // nested binding, using the same root cast described above.
        val layoutResetPasswordExpired=BottomSheetBinding((layoutResetPasswordExpiredView as com.lcw.widget.LcwConstraintLayout),btnForgotPassword,tvPasswordExpiredDesc,tvPasswordExpiredTitle,7)
        val layoutResetPasswordSuccessId:Int=R.id.layoutResetPasswordSuccess
        // The success sub-layout must be found under rootView before its button, icon and message
        // text can be searched within it, mirroring the expired notice.
        val layoutResetPasswordSuccessView=rootView.findViewById<View?>(layoutResetPasswordSuccessId)
        if (layoutResetPasswordSuccessView==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(layoutResetPasswordSuccessId)}")
        val btnLoginId:Int=R.id.btnLogin
        val btnLogin=layoutResetPasswordSuccessView.findViewById<LcwButtonPrimary>(btnLoginId)
        if (btnLogin==null) throw NullPointerException("Missing required view with ID: ${layoutResetPasswordSuccessView.resources.getResourceName(btnLoginId)}")
        // This is the same R.id.ivIcon as in the expired notice. Because the search starts at the
        // success sub-layout, it returns the icon inside that sub-layout only.
        val successIvIconId:Int=R.id.ivIcon
        val successIvIcon=layoutResetPasswordSuccessView.findViewById<LcwImageView>(successIvIconId)
        if (successIvIcon==null) throw NullPointerException("Missing required view with ID: ${layoutResetPasswordSuccessView.resources.getResourceName(successIvIconId)}")
        val passwordCompleteTextViewId:Int=R.id.passwordCompleteTextView
        val passwordCompleteTextView=layoutResetPasswordSuccessView.findViewById<LcwTextView>(passwordCompleteTextViewId)
        if (passwordCompleteTextView==null) throw NullPointerException("Missing required view with ID: ${layoutResetPasswordSuccessView.resources.getResourceName(passwordCompleteTextViewId)}")
        // Builds the nested binding for the success notice from its cast root, the login button
        // and the completion text.
        val layoutResetPasswordSuccess=ComponentBinding((layoutResetPasswordSuccessView as com.lcw.widget.LcwConstraintLayout),btnLogin,passwordCompleteTextView,8)
        // llPasswordCheck and llPasswordCheck2 are the two containers that
        // PasswordCheckVisibilityAction fades in and out. Each is looked up directly from
        // rootView.
        val llPasswordCheckId:Int=R.id.llPasswordCheck
        val llPasswordCheck=rootView.findViewById<LcwLinearLayout>(llPasswordCheckId)
        if (llPasswordCheck==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(llPasswordCheckId)}")
        val llPasswordCheck2Id:Int=R.id.llPasswordCheck2
        val llPasswordCheck2=rootView.findViewById<LcwLinearLayout>(llPasswordCheck2Id)
        if (llPasswordCheck2==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(llPasswordCheck2Id)}")
        // slideDown and the menu items that follow are resolved from rootView. findViewById
        // searches the whole tree below the root, so these views may sit at any depth in the
        // layout.
        val slideDownId:Int=R.id.slideDown
        val slideDown=rootView.findViewById<LcwSlideDownMessageView>(slideDownId)
        if (slideDown==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(slideDownId)}")
        val tvHelpId:Int=R.id.tvHelp
        val tvHelp=rootView.findViewById<LcwMenuItem>(tvHelpId)
        if (tvHelp==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvHelpId)}")
        val tvOrderTrackingId:Int=R.id.tvOrderTracking
        val tvOrderTracking=rootView.findViewById<LcwMenuItem>(tvOrderTrackingId)
        if (tvOrderTracking==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvOrderTrackingId)}")
        // The rule texts come in pairs, one with an unsuffixed id and one with a 2-suffixed id,
        // matching the llPasswordCheck and llPasswordCheck2 pair.
        val tvPasswordCheckLetterId:Int=R.id.tvPasswordCheckLetter
        val tvPasswordCheckLetter=rootView.findViewById<LcwTextView>(tvPasswordCheckLetterId)
        if (tvPasswordCheckLetter==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvPasswordCheckLetterId)}")
        val tvPasswordCheckLetter2Id:Int=R.id.tvPasswordCheckLetter2
        val tvPasswordCheckLetter2=rootView.findViewById<LcwTextView>(tvPasswordCheckLetter2Id)
        if (tvPasswordCheckLetter2==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvPasswordCheckLetter2Id)}")
        val tvPasswordCheckMinLengthId:Int=R.id.tvPasswordCheckMinLength
        val tvPasswordCheckMinLength=rootView.findViewById<LcwTextView>(tvPasswordCheckMinLengthId)
        if (tvPasswordCheckMinLength==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvPasswordCheckMinLengthId)}")
        val tvPasswordCheckMinLength2Id:Int=R.id.tvPasswordCheckMinLength2
        val tvPasswordCheckMinLength2=rootView.findViewById<LcwTextView>(tvPasswordCheckMinLength2Id)
        if (tvPasswordCheckMinLength2==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvPasswordCheckMinLength2Id)}")
        val tvPasswordCheckNumberId:Int=R.id.tvPasswordCheckNumber
        val tvPasswordCheckNumber=rootView.findViewById<LcwTextView>(tvPasswordCheckNumberId)
        if (tvPasswordCheckNumber==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvPasswordCheckNumberId)}")
        val tvPasswordCheckNumber2Id:Int=R.id.tvPasswordCheckNumber2
        val tvPasswordCheckNumber2=rootView.findViewById<LcwTextView>(tvPasswordCheckNumber2Id)
        if (tvPasswordCheckNumber2==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvPasswordCheckNumber2Id)}")
        val tvRegionId:Int=R.id.tvRegion
        val tvRegion=rootView.findViewById<LcwMenuItem>(tvRegionId)
        if (tvRegion==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvRegionId)}")
        val tvTitleId:Int=R.id.tvTitle
        val tvTitle=rootView.findViewById<LcwTextView>(tvTitleId)
        if (tvTitle==null) throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvTitleId)}")
        // The argument order must match FragmentResetPasswordBinding's constructor. Several
        // neighbours share a type, such as the LcwTextView rule texts and the LcwMenuItem items,
        // so swapping two of them would still compile but bind the wrong view to a field.
        return FragmentResetPasswordBinding((rootView as com.lcw.widget.LcwConstraintLayout),btnSendPassword,clResetPassword,etAgainResetPassword,etPassword,ivClose,layoutResetPasswordExpired,layoutResetPasswordSuccess,llPasswordCheck,llPasswordCheck2,slideDown,tvHelp,tvOrderTracking,tvPasswordCheckLetter,tvPasswordCheckLetter2,tvPasswordCheckMinLength,tvPasswordCheckMinLength2,tvPasswordCheckNumber,tvPasswordCheckNumber2,tvRegion,tvTitle)
    }

    companion object{
        /**
         * A single shared instance is enough, because invoke reads only its argument and stores
         * nothing between calls or between fragments.
         */
        val binder:ResetPasswordBinder=ResetPasswordBinder()
    }
}
