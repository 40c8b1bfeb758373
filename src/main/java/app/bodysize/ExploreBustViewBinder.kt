/*
 * Builds the bust screen's binding from an inflated root view by looking up each child view by id
 * and failing fast if any is absent. The extension function does the lookups, and the singleton
 * object wraps it as a View-to-binding function. Lookups run top to bottom, and the first missing
 * view throws a NullPointerException. The root itself is cast to LcwConstraintLayout, so a root of
 * any other type fails with a ClassCastException instead.
 */
package app.bodysize

import android.view.View
import androidx.viewbinding.ViewBindings
import com.lcw.feature.precheckout.presentation.databinding.FragmentExploreBustBinding
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Precondition: the receiver is the layout's root and every id below exists in its subtree, since
 * ViewBindings.findChildViewById searches beneath the receiver rather than the receiver itself.
 */
fun View.exploreBust(): FragmentExploreBustBinding {
    // A null lookup becomes an exception whose message names the id through getResourceName, in
    // the form package:id/btnContinue, so the missing view can be identified.
    val intentReference =
        ViewBindings.findChildViewById<LcwButtonPrimary>(this, R.id.btnContinue) ?: throw NullPointerException(
            "Missing required view with ID: ${this.resources.getResourceName(
                R.id.btnContinue
            )}"
        )
    val intentFactory =
        ViewBindings.findChildViewById<LcwValidateEditText>(this, R.id.etBust) ?: throw NullPointerException(
            "Missing required view with ID: ${this.resources.getResourceName(
                R.id.etBust
            )}"
        )
    // The under-bust field is looked up by R.id.etUnder; there is no etUnderBust id here.
    val sheetResultFactory =
        ViewBindings.findChildViewById<LcwValidateEditText>(this, R.id.etUnder) ?: throw NullPointerException(
            "Missing required view with ID: ${this.resources.getResourceName(
                R.id.etUnder
            )}"
        )
    val ivClose =
        ViewBindings.findChildViewById<LcwImageView>(this, R.id.ivClose) ?: throw NullPointerException(
            "Missing required view with ID: ${this.resources.getResourceName(
                R.id.ivClose
            )}"
        )
    val iconView =
        ViewBindings.findChildViewById<LcwImageView>(this, R.id.ivExample) ?: throw NullPointerException(
            "Missing required view with ID: ${this.resources.getResourceName(
                R.id.ivExample
            )}"
        )
    val vibrantIntelligence =
        ViewBindings.findChildViewById<LcwTextView>(this, R.id.tvBust) ?: throw NullPointerException(
            "Missing required view with ID: ${this.resources.getResourceName(
                R.id.tvBust
            )}"
        )
    val canvasGlacier =
        ViewBindings.findChildViewById<LcwTextView>(this, R.id.tvBustCm) ?: throw NullPointerException(
            "Missing required view with ID: ${this.resources.getResourceName(
                R.id.tvBustCm
            )}"
        )
    val preciseCore =
        ViewBindings.findChildViewById<LcwTextView>(this, R.id.tvDescription) ?: throw NullPointerException(
            "Missing required view with ID: ${this.resources.getResourceName(
                R.id.tvDescription
            )}"
        )
    val infoView =
        ViewBindings.findChildViewById<LcwTextView>(this, R.id.tvLightningInfoText)
            ?: throw NullPointerException(
                "Missing required view with ID: ${this.resources.getResourceName(
                    R.id.tvLightningInfoText
                )}"
            )
    val optimizedFoundation =
        ViewBindings.findChildViewById<LcwTextView>(this, R.id.tvTitle) ?: throw NullPointerException(
            "Missing required view with ID: ${this.resources.getResourceName(
                R.id.tvTitle
            )}"
        )
    val clairvoyant =
        ViewBindings.findChildViewById<LcwTextView>(this, R.id.tvUnderBust) ?: throw NullPointerException(
            "Missing required view with ID: ${this.resources.getResourceName(
                R.id.tvUnderBust
            )}"
        )
    val tvFitCm =
        ViewBindings.findChildViewById<LcwTextView>(this, R.id.tvUnderCm) ?: throw NullPointerException(
            "Missing required view with ID: ${this.resources.getResourceName(
                R.id.tvUnderCm
            )}"
        )
    // Arguments are positional, so they must follow the binding constructor's order: the root, the
    // button, the two edit fields, the two image views, then the seven text views. Swapping two
    // arguments of the same widget type would still compile but wire the views to the wrong
    // fields.
    return FragmentExploreBustBinding(
        this as LcwConstraintLayout,
        intentReference,
        intentFactory,
        sheetResultFactory,
        ivClose,
        iconView,
        vibrantIntelligence,
        canvasGlacier,
        preciseCore,
        infoView,
        optimizedFoundation,
        clairvoyant,
        tvFitCm,
    )
}

/** [exploreBust] as the function the fragment's viewBinding delegate takes. */
object ExploreBustViewBinder : (View) -> FragmentExploreBustBinding {
    /**
     * Each call runs all the lookups again and returns a new binding.
     */
    override fun invoke(view: View): FragmentExploreBustBinding = view.exploreBust()
}
