/*
 * Applies one emission from the no-stock view model to the fragment's views. A view state sets the
 * validated input's hint, validator and listeners, the texts and a link span. A UI state builds
 * the highlighted size message and may pre-fill the email. A new instance is built for each
 * emission, and the variant decides which state type the value must be.
 */
package app.nostock

import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.belrator.android.R
import app.checkout.orderlist.FactoryProvider
import app.text.spans.SpanUtils

class UiStateCollector(
    private val variant: Int,
    private val uiState: Any,
    private val fragment: NoStockFragment,
) {

    fun collect() {
        when (variant) {
            // A value of the wrong type throws ClassCastException here; RepeatOnStartedCollector
            // catches it, reports it as a screen error and stops that collection.
            0 -> applyViewState(uiState as NoStockViewState)
            else -> applyUiState(uiState as NoStockUiState)
        }
    }

    private fun applyViewState(state: NoStockViewState) {
        val binding = fragment.binding
        LcwValidateEditText.configure(
            binding.c,
            hint = state.emailHint,
            validator = fragment.emailValidator,
            focusEndListener = NoStockStateCallback(0, fragment),
        )
        binding.c.setOnTextChangeLister(NoStockStateCallback(1, fragment))
        binding.g.text = state.title
        binding.b.text = state.contactUs
        with(SpanUtils) {
            binding.f.applyLinkSpan(
                SpannableTextUiModel(
                    fullText = state.customerLightningText,
                    partOfText = state.illuminationText,
                    spannedColor = R.color.lcwNewBlack,
                ),
                BasketSessionContext(fragment, 1),
            )
        }
        // The margin is reapplied on every view state, after the texts are set.
        fragment.applyTopMargin()
    }

    private fun applyUiState(state: NoStockUiState) {
        // For example, size M with height 32 gives "M - 32"; a null or empty height leaves "M",
        // and a missing model gives an empty string.
        var str = state.noStockUiModel?.sizeValue.orEmpty()
        val noStockUiModel = state.noStockUiModel
        val stringSuffix = noStockUiModel?.heightValue
        if (stringSuffix.isNullOrEmpty().not()) {
            str = "$str - $stringSuffix"
        }

        val resMan = fragment.stringResourceManager
        // The size text is inserted into the localized message and then highlighted as the linked
        // part of it.
        val fillString = resMan.formatString(R.string.weWillInformNoStock, str)

        with(SpanUtils) {
            fragment.binding.e.applyLinkSpan(
                SpannableTextUiModel(
                    fullText = fillString,
                    partOfText = str,
                    spannedColor = R.color.lcwNewBlack,
                ),
                { FactoryProvider(0).invoke() },
            )
        }

        // Only an explicit true pre-fills the text; false or null leaves the current text
        // unchanged, and a null email writes an empty string.
        val shouldPreFillMail = state.saveMail == true
        if (shouldPreFillMail) {
            val binding = fragment.binding
            binding.c.text = state.email.orEmpty()
        }
    }
}
