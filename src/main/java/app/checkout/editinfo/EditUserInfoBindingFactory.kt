/*
 * Builds the edit-user-info screen's view binding from an inflated root by looking up 28 views by
 * id, one after another, each only after the previous one was found. The nested checks form a
 * single chain. The first lookup that yields null stops it, and control drops to the end of bind,
 * which turns the last tried id into a resource name and throws. Only when every lookup succeeds
 * is the root cast and the views handed, in constructor order, to FragmentEditUserInfoBinding.
 * BIND_FUNCTION exposes bind as a plain function value.
 */
package app.checkout.editinfo

import android.view.View
import androidx.constraintlayout.widget.Group
import app.text.spans.SpanUtils
import app.view.binding.FragmentEditUserInfoBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Holds only the immutable BIND_FUNCTION, and bind keeps all its working state in locals, so
 * separate calls, even for different root views, share no mutable state.
 */
object EditUserInfoBindingFactory {
    /**
     * Function reference to bind for code that takes a (View) -> FragmentEditUserInfoBinding
     * value. Invoking it behaves exactly like calling bind, thrown exceptions included.
     */
    val BIND_FUNCTION: (View) -> FragmentEditUserInfoBinding = EditUserInfoBindingFactory::bind;

    /**
     * Returns a binding only when all lookups succeed; otherwise it never returns normally. A view
     * of the wrong type throws ClassCastException at its own cast. A missing view throws
     * NullPointerException at the end. A root that is not an LcwConstraintLayout throws
     * ClassCastException, but only after every view was found.
     */
    fun bind(rootView: View): FragmentEditUserInfoBinding {
        // Holds the id of the lookup in progress. It is set before every lookup, so when the chain
        // breaks it names exactly the view that came back null. The read at the end compiles
        // because the assignment just below runs on every path.
        var id: Int;
        // Rule for edits: assign id before each new lookup. If that step is skipped, a missing
        // view would be reported under the id of the view looked up before it.
        id = R.id.btnSave
        // The cast to LcwButtonPrimary? lets null through, which is what the check below tests.
        // Any non-null view of another type throws ClassCastException here, before a missing-view
        // message could be built. Each lookup starts again from rootView.
        val btnSave: LcwButtonPrimary? =
            SpanUtils.findViewByIdRecursive(R.id.btnSave, rootView) as LcwButtonPrimary?;
        // If the save button is absent, no other view is looked up. Control skips the whole nest
        // with id still equal to R.id.btnSave, so the message names that id after a single search.
        if (btnSave != null) {
            id = R.id.cbCall
            val cbCall: LcwCheckBox? =
                SpanUtils.findViewByIdRecursive(R.id.cbCall, rootView) as LcwCheckBox?;
            // Trace: btnSave is found and cbCall is null. id was set to R.id.cbCall just before,
            // this check fails, and the exception reports cbCall after exactly two lookups.
            if (cbCall != null) {
                id = R.id.cbEmail
                val cbEmail: LcwCheckBox? =
                    SpanUtils.findViewByIdRecursive(R.id.cbEmail, rootView) as LcwCheckBox?;
                // When several views are absent, only the first one in this chain is reported. For
                // example, with both cbEmail and cbSms missing, the message names cbEmail, and
                // cbSms is never looked up.
                if (cbEmail != null) {
                    id = R.id.cbPersonalizeDataPermission
                    val cbPersonalizeDataPermission: LcwCheckBox? =
                        SpanUtils.findViewByIdRecursive(
                            R.id.cbPersonalizeDataPermission,
                            rootView
                        ) as LcwCheckBox?;
                    // Fourth lookup. Reaching this check means btnSave, cbCall and cbEmail are
                    // already held in locals, which are simply dropped if this one fails.
                    if (cbPersonalizeDataPermission != null) {
                        id = R.id.cbSms
                        val cbSms: LcwCheckBox? =
                            SpanUtils.findViewByIdRecursive(R.id.cbSms, rootView) as LcwCheckBox?;
                        // All four checkbox lookups cast to LcwCheckBox. A checkbox of another
                        // class under any of these ids fails at the cast, not at this null check.
                        if (cbSms != null) {
                            id = R.id.etBirthDate
                            // From here the input fields are cast to LcwEditText, with etPhone as
                            // the one exception further down.
                            val etBirthDate: LcwEditText? =
                                SpanUtils.findViewByIdRecursive(R.id.etBirthDate, rootView) as LcwEditText?;
                            if (etBirthDate != null) {
                                id = R.id.etCommunicationLanguage
                                val etCommunicationLanguage: LcwEditText? =
                                    SpanUtils.findViewByIdRecursive(
                                        R.id.etCommunicationLanguage,
                                        rootView
                                    ) as LcwEditText?;
                                // Seventh lookup. A failure here throws after six successful
                                // searches whose results are discarded.
                                if (etCommunicationLanguage != null) {
                                    id = R.id.etEmail
                                    val etEmail: LcwEditText? =
                                        SpanUtils.findViewByIdRecursive(R.id.etEmail, rootView) as LcwEditText?;
                                    // Trace: all fields up to etCommunicationLanguage are found
                                    // and etEmail is null. id holds R.id.etEmail, so the message
                                    // ends with that entry name.
                                    if (etEmail != null) {
                                        id = R.id.etName
                                        val etName: LcwEditText? =
                                            SpanUtils.findViewByIdRecursive(R.id.etName, rootView) as LcwEditText?;
                                        // Ninth lookup; name and surname are required separately,
                                        // and either one missing aborts the bind.
                                        if (etName != null) {
                                            id = R.id.etPhone
                                            // etPhone alone is cast to LcwPhoneEditText. A view
                                            // under this id that is not an LcwPhoneEditText throws
                                            // ClassCastException here, even if it is an
                                            // LcwEditText like its neighbours.
                                            val etPhone: LcwPhoneEditText? =
                                                SpanUtils.findViewByIdRecursive(R.id.etPhone, rootView) as LcwPhoneEditText?;
                                            if (etPhone != null) {
                                                id = R.id.etSurname
                                                val etSurname: LcwEditText? =
                                                    SpanUtils.findViewByIdRecursive(
                                                        R.id.etSurname,
                                                        rootView
                                                    ) as LcwEditText?;
                                                // etSurname is the eleventh lookup and the last
                                                // input field; past this point the chain moves on to
                                                // layout helpers, header, image and text views.
                                                if (etSurname != null) {
                                                    id = R.id.groupCommunicationLanguage
                                                    // Group is the ConstraintLayout helper, which is
                                                    // itself a View. It is found by id like the widgets
                                                    // around it and is required just as strictly.
                                                    val groupCommunicationLanguage: Group? =
                                                        SpanUtils.findViewByIdRecursive(
                                                            R.id.groupCommunicationLanguage,
                                                            rootView
                                                        ) as Group?;
                                                    if (groupCommunicationLanguage != null) {
                                                        id = R.id.headerComponentView
                                                        // HeaderComponentView comes from a different package
                                                        // than the Lcw widgets, but it goes through the same
                                                        // lookup, the same nullable cast and the same null
                                                        // check.
                                                        val headerComponentView: HeaderComponentView? =
                                                            SpanUtils.findViewByIdRecursive(
                                                                R.id.headerComponentView,
                                                                rootView
                                                            ) as HeaderComponentView?;
                                                        if (headerComponentView != null) {
                                                            id =
                                                                R.id.ivPersonalizeDataPermissionInfo
                                                            // ivPersonalizeDataPermissionInfo is the fourteenth
                                                            // lookup and the only one cast to LcwImageView.
                                                            val ivPersonalizeDataPermissionInfo: LcwImageView? =
                                                                SpanUtils.findViewByIdRecursive(
                                                                    R.id.ivPersonalizeDataPermissionInfo,
                                                                    rootView
                                                                ) as LcwImageView?;
                                                            if (ivPersonalizeDataPermissionInfo != null) {
                                                                id =
                                                                    R.id.llCommunicationPermission
                                                                // llCommunicationPermission is the fifteenth lookup.
                                                                // Like every other id in the chain, its absence
                                                                // makes bind throw with this id in the message.
                                                                val llCommunicationPermission: LcwLinearLayout? =
                                                                    SpanUtils.findViewByIdRecursive(
                                                                        R.id.llCommunicationPermission,
                                                                        rootView
                                                                    ) as LcwLinearLayout?;
                                                                if (llCommunicationPermission != null) {
                                                                    id =
                                                                        R.id.slideDownMessageView
                                                                    // slideDownMessageView is looked up as
                                                                    // LcwSlideDownMessageView; the sixteenth search from
                                                                    // rootView.
                                                                    val slideDownMessageView: LcwSlideDownMessageView? =
                                                                        SpanUtils.findViewByIdRecursive(
                                                                            R.id.slideDownMessageView,
                                                                            rootView
                                                                        ) as LcwSlideDownMessageView?;
                                                                    if (slideDownMessageView != null) {
                                                                        id =
                                                                            R.id.tvAllPermissionDenied
                                                                        // The remaining twelve lookups, from here to
                                                                        // tvSurnameHeader, all cast to LcwTextView.
                                                                        val tvAllPermissionDenied: LcwTextView? =
                                                                            SpanUtils.findViewByIdRecursive(
                                                                                R.id.tvAllPermissionDenied,
                                                                                rootView
                                                                            ) as LcwTextView?;
                                                                        // Trace: if only tvAllPermissionDenied is missing,
                                                                        // sixteen views were found, id holds
                                                                        // R.id.tvAllPermissionDenied, and the exception
                                                                        // names it.
                                                                        if (tvAllPermissionDenied != null) {
                                                                            id =
                                                                                R.id.tvBirthDateHeader
                                                                            val tvBirthDateHeader: LcwTextView? =
                                                                                SpanUtils.findViewByIdRecursive(
                                                                                    R.id.tvBirthDateHeader,
                                                                                    rootView
                                                                                ) as LcwTextView?;
                                                                            // Header and info texts are separate views, and each
                                                                            // is required on its own.
                                                                            if (tvBirthDateHeader != null) {
                                                                                id =
                                                                                    R.id.tvBirthDateInfo
                                                                                val tvBirthDateInfo: LcwTextView? =
                                                                                    SpanUtils.findViewByIdRecursive(
                                                                                        R.id.tvBirthDateInfo,
                                                                                        rootView
                                                                                    ) as LcwTextView?;
                                                                                // tvBirthDateInfo is the nineteenth lookup; a null
                                                                                // here leaves id at R.id.tvBirthDateInfo, and no
                                                                                // text view after it is looked up.
                                                                                if (tvBirthDateInfo != null) {
                                                                                    id =
                                                                                        R.id.tvCommunicationLanguage
                                                                                    val tvCommunicationLanguage: LcwTextView? =
                                                                                        SpanUtils.findViewByIdRecursive(
                                                                                            R.id.tvCommunicationLanguage,
                                                                                            rootView
                                                                                        ) as LcwTextView?;
                                                                                    // tvCommunicationLanguage is a text view distinct
                                                                                    // from the etCommunicationLanguage field found
                                                                                    // earlier; both ids must be present.
                                                                                    if (tvCommunicationLanguage != null) {
                                                                                        id =
                                                                                            R.id.tvCommunicationPermissionInfo
                                                                                        val tvCommunicationPermissionInfo: LcwTextView? =
                                                                                            SpanUtils.findViewByIdRecursive(
                                                                                                R.id.tvCommunicationPermissionInfo,
                                                                                                rootView
                                                                                            ) as LcwTextView?;
                                                                                        // Twenty-first lookup. The chain goes on only if
                                                                                        // tvCommunicationPermissionInfo exists.
                                                                                        if (tvCommunicationPermissionInfo != null) {
                                                                                            id =
                                                                                                R.id.tvEmailError
                                                                                            val tvEmailError: LcwTextView? =
                                                                                                SpanUtils.findViewByIdRecursive(
                                                                                                    R.id.tvEmailError,
                                                                                                    rootView
                                                                                                ) as LcwTextView?;
                                                                                            // Each field's error text is its own view, looked up
                                                                                            // by its own id, so a layout that drops tvEmailError
                                                                                            // fails here even if tvEmailHeader exists.
                                                                                            if (tvEmailError != null) {
                                                                                                id =
                                                                                                    R.id.tvEmailHeader
                                                                                                val tvEmailHeader: LcwTextView? =
                                                                                                    SpanUtils.findViewByIdRecursive(
                                                                                                        R.id.tvEmailHeader,
                                                                                                        rootView
                                                                                                    ) as LcwTextView?;
                                                                                                // tvEmailHeader is the twenty-third lookup.
                                                                                                if (tvEmailHeader != null) {
                                                                                                    id =
                                                                                                        R.id.tvNameError
                                                                                                    val tvNameError: LcwTextView? =
                                                                                                        SpanUtils.findViewByIdRecursive(
                                                                                                            R.id.tvNameError,
                                                                                                            rootView
                                                                                                        ) as LcwTextView?;
                                                                                                    // Same error/header pairing as for email.
                                                                                                    // tvNameError comes before tvNameHeader in the
                                                                                                    // chain, so with both missing the message names
                                                                                                    // tvNameError.
                                                                                                    if (tvNameError != null) {
                                                                                                        id =
                                                                                                            R.id.tvNameHeader
                                                                                                        val tvNameHeader: LcwTextView? =
                                                                                                            SpanUtils.findViewByIdRecursive(
                                                                                                                R.id.tvNameHeader,
                                                                                                                rootView
                                                                                                            ) as LcwTextView?;
                                                                                                        // Twenty-fifth lookup.
                                                                                                        if (tvNameHeader != null) {
                                                                                                            id =
                                                                                                                R.id.tvPrivacySettings
                                                                                                            val tvPrivacySettings: LcwTextView? =
                                                                                                                SpanUtils.findViewByIdRecursive(
                                                                                                                    R.id.tvPrivacySettings,
                                                                                                                    rootView
                                                                                                                ) as LcwTextView?;
                                                                                                            // tvPrivacySettings is the twenty-sixth lookup, the
                                                                                                            // last one before the surname error and header pair.
                                                                                                            if (tvPrivacySettings != null) {
                                                                                                                id =
                                                                                                                    R.id.tvSurnameError
                                                                                                                val tvSurnameError: LcwTextView? =
                                                                                                                    SpanUtils.findViewByIdRecursive(
                                                                                                                        R.id.tvSurnameError,
                                                                                                                        rootView
                                                                                                                    ) as LcwTextView?;
                                                                                                                // Twenty-seventh lookup; only tvSurnameHeader
                                                                                                                // remains after it.
                                                                                                                if (tvSurnameError != null) {
                                                                                                                    id =
                                                                                                                        R.id.tvSurnameHeader
                                                                                                                    val tvSurnameHeader: LcwTextView? =
                                                                                                                        SpanUtils.findViewByIdRecursive(
                                                                                                                            R.id.tvSurnameHeader,
                                                                                                                            rootView
                                                                                                                        ) as LcwTextView?;
                                                                                                                    // Passing this check means all 28 lookups returned
                                                                                                                    // non-null views; the only failure left is the root
                                                                                                                    // cast below.
                                                                                                                    if (tvSurnameHeader != null) {
                                                                                                                        // Arguments are positional and must follow the
                                                                                                                        // binding constructor's parameter order. Many share
                                                                                                                        // the type LcwTextView, so swapping two of them
                                                                                                                        // would still compile but bind the wrong views. The
                                                                                                                        // root cast happens here, after all searches, so a
                                                                                                                        // wrongly typed root costs all 28 lookups before
                                                                                                                        // failing.
                                                                                                                        return FragmentEditUserInfoBinding(
                                                                                                                            rootView as LcwConstraintLayout,
                                                                                                                            btnSave,
                                                                                                                            cbCall,
                                                                                                                            cbEmail,
                                                                                                                            cbPersonalizeDataPermission,
                                                                                                                            cbSms,
                                                                                                                            etBirthDate,
                                                                                                                            etCommunicationLanguage,
                                                                                                                            etEmail,
                                                                                                                            etName,
                                                                                                                            etPhone,
                                                                                                                            etSurname,
                                                                                                                            groupCommunicationLanguage,
                                                                                                                            headerComponentView,
                                                                                                                            ivPersonalizeDataPermissionInfo,
                                                                                                                            slideDownMessageView,
                                                                                                                            tvBirthDateHeader,
                                                                                                                            tvBirthDateInfo,
                                                                                                                            tvCommunicationLanguage,
                                                                                                                            tvCommunicationPermissionInfo,
                                                                                                                            tvEmailError,
                                                                                                                            tvEmailHeader,
                                                                                                                            tvNameError,
                                                                                                                            tvNameHeader,
                                                                                                                            tvPrivacySettings,
                                                                                                                            tvSurnameError,
                                                                                                                            tvSurnameHeader)
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with id still holding that lookup's id.
        // getResourceName gives it in package:type/entry form, so a missing email field yields a
        // name ending in id/etEmail.
        val missingId: String = rootView.getResources().getResourceName(id);
        // A missing view is thrown as NullPointerException rather than returned as null, so
        // callers of bind or BIND_FUNCTION get either a binding with every view present or an
        // exception, never a partial binding.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
