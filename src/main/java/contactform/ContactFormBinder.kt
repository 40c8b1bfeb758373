/*
 * Turns the inflated root view of the contact form layout into a FragmentContactFormBinding by
 * looking up each child view by resource ID, checking that it is present and casting it to its
 * widget type. Lookups run one at a time in a fixed alphabetical order of IDs, and the first
 * missing ID stops the whole bind with an exception, so a partly filled binding is never returned.
 * The found views are then handed by position to the binding's constructor, together with the root
 * cast to LcwConstraintLayout. A single shared instance sits in the companion object.
 */
package contactform

import android.view.View
import app.view.binding.FragmentContactFormBinding
import views.findViewByIdRecursive
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.feature.view.spinner.LcwSpinnerView
import com.lcw.uicomponent.edittext.LcwCounterEditText
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Implements the function type (View) -> FragmentContactFormBinding, so an instance can be passed
 * wherever such a function is expected and called like one, e.g. binder(rootView); it declares no
 * fields.
 */
class ContactFormBinder : (View) -> FragmentContactFormBinding {
    /**
     * p1 must be the root of the inflated layout: it is the starting point for every lookup and,
     * cast at the end, the binding's root, so a root of another type fails with ClassCastException
     * only after every lookup has passed.
     */
    override fun invoke(p1: View): FragmentContactFormBinding {
        val view = p1
        // Each ID is kept in its own local so the same value feeds both the lookup and, on
        // failure, the resource-name lookup for the message.
        val id = R.id.btnReturn
        val viewBtnReturn = findViewByIdRecursive(id, view)
        val lcwButtonPrimary: LcwButtonPrimary
        // Every block follows this pattern: a null result means the layout lacks the ID, and the
        // message names it through Resources.getResourceName in package:type/entry form, e.g. a
        // missing btnReturn ends in id/btnReturn; a present view of the wrong class fails instead
        // at the as-cast with ClassCastException.
        if (viewBtnReturn == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        } else {
            lcwButtonPrimary = viewBtnReturn as LcwButtonPrimary
        }
        // btnReturn and btnSend share the type LcwButtonPrimary, so only their order here (return,
        // then send) decides which constructor parameter each one fills.
        val id1 = R.id.btnSend
        val viewBtnSend = findViewByIdRecursive(id1, view)
        val lcwButtonPrimary1: LcwButtonPrimary
        if (viewBtnSend == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id1)))
        } else {
            lcwButtonPrimary1 = viewBtnSend as LcwButtonPrimary
        }
        // clNoFileAdded and clSuccess are both LcwConstraintLayout, like the root, and reach the
        // constructor as lcwConstraintLayout and then lcwConstraintLayout1.
        val id2 = R.id.clNoFileAdded
        val viewClNoFileAdded = findViewByIdRecursive(id2, view)
        val lcwConstraintLayout: LcwConstraintLayout
        if (viewClNoFileAdded == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id2)))
        } else {
            lcwConstraintLayout = viewClNoFileAdded as LcwConstraintLayout
        }
        val id3 = R.id.clSuccess
        val viewClSuccess = findViewByIdRecursive(id3, view)
        val lcwConstraintLayout1: LcwConstraintLayout
        if (viewClSuccess == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id3)))
        } else {
            lcwConstraintLayout1 = viewClSuccess as LcwConstraintLayout
        }
        // etEmail, etName, etOrderNumber and etSurname all share the type LcwValidateEditText and
        // are kept apart only by their numbered local names, so swapping two of them would still
        // compile.
        val id4 = R.id.etEmail
        val viewEtEmail = findViewByIdRecursive(id4, view)
        val lcwValidateEditText: LcwValidateEditText
        if (viewEtEmail == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id4)))
        } else {
            lcwValidateEditText = viewEtEmail as LcwValidateEditText
        }
        // etMessage is the only LcwCounterEditText and etPhone the only LcwPhoneEditText, so the
        // type system does catch a mix-up of those two with the other inputs.
        val id5 = R.id.etMessage
        val viewEtMessage = findViewByIdRecursive(id5, view)
        val lcwCounterEditText: LcwCounterEditText
        if (viewEtMessage == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id5)))
        } else {
            lcwCounterEditText = viewEtMessage as LcwCounterEditText
        }
        val id6 = R.id.etName
        val viewEtName = findViewByIdRecursive(id6, view)
        val lcwValidateEditText1: LcwValidateEditText
        if (viewEtName == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id6)))
        } else {
            lcwValidateEditText1 = viewEtName as LcwValidateEditText
        }
        val id7 = R.id.etOrderNumber
        val viewEtOrderNumber = findViewByIdRecursive(id7, view)
        val lcwValidateEditText2: LcwValidateEditText
        if (viewEtOrderNumber == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id7)))
        } else {
            lcwValidateEditText2 = viewEtOrderNumber as LcwValidateEditText
        }
        val id8 = R.id.etPhone
        val viewEtPhone = findViewByIdRecursive(id8, view)
        val lcwPhoneEditText: LcwPhoneEditText
        if (viewEtPhone == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id8)))
        } else {
            lcwPhoneEditText = viewEtPhone as LcwPhoneEditText
        }
        val id9 = R.id.etSurname
        val viewEtSurname = findViewByIdRecursive(id9, view)
        val lcwValidateEditText3: LcwValidateEditText
        if (viewEtSurname == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id9)))
        } else {
            lcwValidateEditText3 = viewEtSurname as LcwValidateEditText
        }
        val id10 = R.id.headerComponentView
        val viewHeaderComponentView = findViewByIdRecursive(id10, view)
        val headerComponentView: HeaderComponentView
        if (viewHeaderComponentView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id10)))
        } else {
            headerComponentView = viewHeaderComponentView as HeaderComponentView
        }
        val id11 = R.id.ivInfo
        val viewIvInfo = findViewByIdRecursive(id11, view)
        val lcwImageView: LcwImageView
        if (viewIvInfo == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id11)))
        } else {
            lcwImageView = viewIvInfo as LcwImageView
        }
        val id12 = R.id.ivSent
        val viewIvSent = findViewByIdRecursive(id12, view)
        val lcwImageView1: LcwImageView
        if (viewIvSent == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id12)))
        } else {
            lcwImageView1 = viewIvSent as LcwImageView
        }
        val id13 = R.id.ivUploadFile
        val viewIvUploadFile = findViewByIdRecursive(id13, view)
        val lcwImageView2: LcwImageView
        if (viewIvUploadFile == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id13)))
        } else {
            lcwImageView2 = viewIvUploadFile as LcwImageView
        }
        val id14 = R.id.nsvContent
        val viewNsvContent = findViewByIdRecursive(id14, view)
        val lcwNestedScrollView: LcwNestedScrollView
        if (viewNsvContent == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id14)))
        } else {
            lcwNestedScrollView = viewNsvContent as LcwNestedScrollView
        }
        val id15 = R.id.rvFile
        val viewRvFile = findViewByIdRecursive(id15, view)
        val lcwRecyclerView: LcwRecyclerView
        if (viewRvFile == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id15)))
        } else {
            lcwRecyclerView = viewRvFile as LcwRecyclerView
        }
        // The three spinners are read in the order subTopic, topic, topicType, and they reach the
        // constructor in that same order as lcwSpinnerView, lcwSpinnerView1 and lcwSpinnerView2.
        val id16 = R.id.svSubTopic
        val viewSvSubTopic = findViewByIdRecursive(id16, view)
        val lcwSpinnerView: LcwSpinnerView
        if (viewSvSubTopic == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id16)))
        } else {
            lcwSpinnerView = viewSvSubTopic as LcwSpinnerView
        }
        val id17 = R.id.svTopic
        val viewSvTopic = findViewByIdRecursive(id17, view)
        val lcwSpinnerView1: LcwSpinnerView
        if (viewSvTopic == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id17)))
        } else {
            lcwSpinnerView1 = viewSvTopic as LcwSpinnerView
        }
        val id18 = R.id.svTopicType
        val viewSvTopicType = findViewByIdRecursive(id18, view)
        val lcwSpinnerView2: LcwSpinnerView
        if (viewSvTopicType == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id18)))
        } else {
            lcwSpinnerView2 = viewSvTopicType as LcwSpinnerView
        }
        // The eight text views, from tvAddFile to tvTopicType, are numbered lcwTextView to
        // lcwTextView7 in lookup order, which is also the order in which they are passed on.
        val id19 = R.id.tvAddFile
        val viewTvAddFile = findViewByIdRecursive(id19, view)
        val lcwTextView: LcwTextView
        if (viewTvAddFile == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id19)))
        } else {
            lcwTextView = viewTvAddFile as LcwTextView
        }
        val id20 = R.id.tvAddFileHint
        val viewTvAddFileHint = findViewByIdRecursive(id20, view)
        val lcwTextView1: LcwTextView
        if (viewTvAddFileHint == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id20)))
        } else {
            lcwTextView1 = viewTvAddFileHint as LcwTextView
        }
        val id21 = R.id.tvClarification
        val viewTvClarification = findViewByIdRecursive(id21, view)
        val lcwTextView2: LcwTextView
        if (viewTvClarification == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id21)))
        } else {
            lcwTextView2 = viewTvClarification as LcwTextView
        }
        val id22 = R.id.tvInfo
        val viewTvInfo = findViewByIdRecursive(id22, view)
        val lcwTextView3: LcwTextView
        if (viewTvInfo == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id22)))
        } else {
            lcwTextView3 = viewTvInfo as LcwTextView
        }
        val id23 = R.id.tvSent
        val viewTvSent = findViewByIdRecursive(id23, view)
        val lcwTextView4: LcwTextView
        if (viewTvSent == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id23)))
        } else {
            lcwTextView4 = viewTvSent as LcwTextView
        }
        val id24 = R.id.tvSubTopic
        val viewTvSubTopic = findViewByIdRecursive(id24, view)
        val lcwTextView5: LcwTextView
        if (viewTvSubTopic == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id24)))
        } else {
            lcwTextView5 = viewTvSubTopic as LcwTextView
        }
        val id25 = R.id.tvTopic
        val viewTvTopic = findViewByIdRecursive(id25, view)
        val lcwTextView6: LcwTextView
        if (viewTvTopic == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id25)))
        } else {
            lcwTextView6 = viewTvTopic as LcwTextView
        }
        val id26 = R.id.tvTopicType
        val viewTvTopicType = findViewByIdRecursive(id26, view)
        val lcwTextView7: LcwTextView
        if (viewTvTopicType == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id26)))
        } else {
            lcwTextView7 = viewTvTopicType as LcwTextView
        }
        // Arguments match the binding's constructor by position only; since many share a type,
        // reordering this list or the numbered locals binds a view to the wrong field instead of
        // failing to compile.
        return FragmentContactFormBinding(view as LcwConstraintLayout, lcwButtonPrimary, lcwButtonPrimary1, lcwConstraintLayout, lcwConstraintLayout1, lcwValidateEditText, lcwCounterEditText, lcwValidateEditText1, lcwValidateEditText2, lcwPhoneEditText, lcwValidateEditText3, headerComponentView, lcwNestedScrollView, lcwRecyclerView, lcwSpinnerView, lcwSpinnerView1, lcwSpinnerView2, lcwTextView, lcwTextView1, lcwTextView2, lcwTextView3, lcwTextView4, lcwTextView5, lcwTextView6, lcwTextView7)
    }

    companion object {
        /**
         * One instance serves every bind, because invoke keeps no state between calls.
         */
        val binder = ContactFormBinder()
    }
}
