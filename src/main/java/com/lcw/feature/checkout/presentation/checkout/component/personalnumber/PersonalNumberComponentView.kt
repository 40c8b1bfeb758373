/*
 * Builds the personal-number row of checkout and shows a PersonalNumberUiModel in it. Construction
 * runs in a fixed order. It inflates the layout, then checks fourteen child views in sequence and
 * keeps thirteen of them in a ProductDetailBinding, throwing if any is missing. Last it creates
 * inputHelper. The owner sets the callback through setListener. bindUiModel then writes texts and
 * visibility and re-attaches inputHelper to the "continue without" box each time it runs.
 */
package com.lcw.feature.checkout.presentation.checkout.component.personalnumber

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.view.binding.ProductDetailBinding
import checkout.personalnumber.PersonalNumberCallback
import com.lcw.feature.checkout.presentation.checkout.model.PersonalNumberUiModel
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.register.CheckedChangeHandler
import views.ViewLookup

class PersonalNumberComponentView constructor(
    context: Context, attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs) {

    /**
     * The row's callback (the checkout screen); null until setListener assigns it. The "continue
     * without" box reports to it through inputHelper.
     */
    var callback: PersonalNumberCallback? = null
        private set

    /**
     * Assigned once in init; bindUiModel reads every view through this binding.
     */
    val binding: ProductDetailBinding
    /**
     * Created after the binding from this view and the value 8. Only bindUiModel attaches it, as
     * the checkbox's change listener, so before the first bind no listener from this class is on
     * the box.
     */
    val inputHelper: CheckedChangeHandler

    init {
        // Inflating with this view as root makes the layout's views its children, so the lookups
        // below search inside it.
        LayoutInflater.from(context).inflate(R.layout.view_personal_number, this)
        // This is the same chain as in other component views: missingId is set to each id before
        // its lookup, so the exception names the first view not found. For example, if
        // tvCnpNumberError is absent, the message names tvCnpNumberError, and no later lookup
        // runs.
        binding = run {
            // Id of the view currently looked up, reported if it is missing
            var missingId = R.id.btnClear
            val btnClear = ViewLookup.findChildViewById(R.id.btnClear, this) as LcwImageView?
            if (btnClear != null) {
                missingId = R.id.btnContinue
                val btnContinue = ViewLookup.findChildViewById(R.id.btnContinue, this) as LcwButtonSecondary?
                if (btnContinue != null) {
                    missingId = R.id.cbContinueWithout
                    val cbContinueWithout = ViewLookup.findChildViewById(R.id.cbContinueWithout, this) as LcwCheckBox?
                    if (cbContinueWithout != null) {
                        missingId = R.id.clContent
                        val clContent = ViewLookup.findChildViewById(R.id.clContent, this) as LcwConstraintLayout?
                        if (clContent != null) {
                            missingId = R.id.etCnpNumberText
                            val etCnpNumberText =
                                ViewLookup.findChildViewById(R.id.etCnpNumberText, this) as LcwEditText?
                            if (etCnpNumberText != null) {
                                missingId = R.id.ivCnpNumber
                                val ivCnpNumber = ViewLookup.findChildViewById(R.id.ivCnpNumber, this) as LcwImageView?
                                if (ivCnpNumber != null) {
                                    missingId = R.id.llCnpNumberTitle
                                    val llCnpNumberTitle =
                                        ViewLookup.findChildViewById(R.id.llCnpNumberTitle, this) as LcwConstraintLayout?
                                    if (llCnpNumberTitle != null) {
                                        missingId = R.id.llQuickDeliveryTitle
                                        // llQuickDeliveryTitle is only checked for presence.
                                        // Construction fails without it, but it is not passed to
                                        // the binding.
                                        if (ViewLookup.findChildViewById(R.id.llQuickDeliveryTitle, this) as LcwConstraintLayout? != null) {
                                            missingId = R.id.tvCnpNumber
                                            val tvCnpNumber =
                                                ViewLookup.findChildViewById(R.id.tvCnpNumber, this) as LcwTextView?
                                            if (tvCnpNumber != null) {
                                                missingId = R.id.tvCnpNumberError
                                                val tvCnpNumberError =
                                                    ViewLookup.findChildViewById(R.id.tvCnpNumberError, this) as LcwTextView?
                                                if (tvCnpNumberError != null) {
                                                    missingId = R.id.tvCnpNumberSuccess
                                                    val tvCnpNumberSuccess =
                                                        ViewLookup.findChildViewById(R.id.tvCnpNumberSuccess, this) as LcwTextView?
                                                    if (tvCnpNumberSuccess != null) {
                                                        missingId = R.id.tvCnpNumberTitle
                                                        val tvCnpNumberTitle =
                                                            ViewLookup.findChildViewById(R.id.tvCnpNumberTitle, this) as LcwTextView?
                                                        if (tvCnpNumberTitle != null) {
                                                            missingId = R.id.tvDescription
                                                            val tvDescription =
                                                                ViewLookup.findChildViewById(R.id.tvDescription, this) as LcwTextView?
                                                            if (tvDescription != null) {
                                                                missingId = R.id.tvPersonalNumberTitle
                                                                val tvPersonalNumberTitle =
                                                                    ViewLookup.findChildViewById(R.id.tvPersonalNumberTitle, this) as LcwTextView?
                                                                if (tvPersonalNumberTitle != null) {
                                                                    // Reached only after all fourteen lookups succeed;
                                                                    // the thirteen kept views follow the root in lookup
                                                                    // order.
                                                                    return@run ProductDetailBinding(
                                                                        this, btnClear, btnContinue, cbContinueWithout,
                                                                        clContent, etCnpNumberText, ivCnpNumber,
                                                                        llCnpNumberTitle, tvCnpNumber, tvCnpNumberError,
                                                                        tvCnpNumberSuccess, tvCnpNumberTitle,
                                                                        tvDescription, tvPersonalNumberTitle
                                                                    )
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
            // The id becomes its full resource name for the message, and the constructor fails, so
            // no instance has a partial binding.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Must come after the binding assignment, since the binding is the first thing init
        // assigns.
        inputHelper = CheckedChangeHandler(this, 8)
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    fun setListener(listener: PersonalNumberCallback?) {
        callback = listener
    }

    /**
     * Shows the row's texts: its step number, titles, description, the number field with its hint,
     * the save button, the "continue without" box (ticked as the model says) and, once the number
     * is verified, the success text in place of the field and its error.
     */
    fun bindUiModel(uiModel: PersonalNumberUiModel) = with(binding) {
        // Views are reached through the binding's own field names, not the layout ids.
        // ProductDetailBinding's constructor order decides which view each field holds, so check
        // that order before changing these lines.
        firstPriceText.text = uiModel.titleCount
        priceText.text = uiModel.personalNumberTitle
        buyCombineText.text = uiModel.personalNumberTextTitle
        colorOptionText.text = uiModel.personalNumberDescription
        // The error and success texts are always set; the visibility branch below decides which
        // one shows.
        brandText.text = uiModel.personalNumberError
        descriptionText.text = uiModel.personalNumberSuccess
        (imagePager as LcwEditText).hint = uiModel.personalNumberHint
        (favoriteImage as LcwButtonSecondary).text = uiModel.personalNumberButton
        (quickLookImage as LcwCheckBox).run {
            text = uiModel.personalNumberWithout
            // Set without the listener, so binding does not report a change back.
            setOnCheckedChangeListener(null)
            isChecked = uiModel.isChecked
            // Re-attached after isChecked is set, so later ticks by the user reach inputHelper
            // again.
            setOnCheckedChangeListener(inputHelper)
        }
        // There are three outcomes. A valid model with a non-empty number shows only the success
        // text, a valid model with an empty number shows neither, and an invalid model shows only
        // the error. INVISIBLE keeps each text's space, so the row does not shift between these
        // states.
        if (uiModel.isValid && uiModel.personalNumber.isNotEmpty()) {
            (imagePager as LcwEditText).setText(uiModel.personalNumber)
            brandText.visibility = INVISIBLE
            descriptionText.visibility = VISIBLE
        } else {
            brandText.visibility = if (uiModel.isValid) INVISIBLE else VISIBLE
            descriptionText.visibility = INVISIBLE
        }
    }

    companion object {
        val defaultValue: Int = 0
    }
}
