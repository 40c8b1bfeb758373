/*
 * Inflates custom_slide_down_message_view into itself, then requires that clSlideDown is found as
 * a CardView and tvSlideDown as an LcwTextView, throwing if either is missing. It then wraps
 * itself and the text view in an ItemRuleBinding. The static showMessage reads that binding back
 * to set capitalised text and fade the view in.
 */
package com.lcw.uicomponent.slidedown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ui.util.fadeInDelayed
import app.binding.ItemRuleBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import strings.capitalizeWords
import views.ViewLookup.findChildView as findViewByIdRecursive

class SliderDownMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, com.google.android.material.R.attr.materialCardViewStyle) {

    val binding: ItemRuleBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_slide_down_message_view, this)
        // missingId starts at the card's ID, so a failed card lookup reports clSlideDown. It moves
        // to tvSlideDown only once the card is found.
        var missingId = R.id.clSlideDown
        var textView: LcwTextView? = null
        if (findViewByIdRecursive<CardView>(R.id.clSlideDown, this) != null) {
            missingId = R.id.tvSlideDown
            textView = findViewByIdRecursive<LcwTextView>(R.id.tvSlideDown, this)
        }
        // textView is still null here if either lookup failed, and missingId names the one that
        // did.
        if (textView == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ItemRuleBinding(23, this, textView)
    }

    companion object {
        @JvmStatic
        fun showMessage(view: SliderDownMessageView, message: String?) {
            val binding = view.binding
            // A null message keeps the current text, yet the view still fades in. The casts expect
            // the text view and this view that init stored in the binding.
            message?.let { (binding.extraView as LcwTextView).text = it.capitalizeWords() }
            (binding.rootView as SliderDownMessageView).fadeInDelayed()
        }
    }
}
