/*
 * Copies view model state into the result dialog's bound views. One path sets the not-found title
 * and retry label from localized strings. The other fills the title, size row, button label and a
 * link-styled description.
 */
package explore.result

import android.view.View
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.belrator.android.R
import app.text.spans.SpanUtils

class ExploreResultRender(private val fragment: ExploreResultFragment) {

    fun renderNotFound(input: ExploreResultViewState) {
        with(fragment.binding) {
            titleText.text = input.stringResourceManager.getString(R.string.resultFindBody)
            exploreAgainButton.text = input.stringResourceManager.getString(R.string.exploreBodySizeAgain)
        }
    }

    fun renderFound(input: ExploreResultState) {
        with(input) {
            with(fragment.binding) {
                titleText.text = title
                // The size row is hidden when bodySize is null or empty. For example, "" gives
                // GONE and "M / L" gives VISIBLE.
                bodySizeText.visibility = if (bodySize?.isNotEmpty() == true) View.VISIBLE else View.GONE
                bodySizeText.text = bodySize
                actionButton.text = btnText

                // The highlight part is added only when noStock is exactly true; null counts as
                // false. Both click handlers are empty, so the link styling has no action.
                if (noStock == true) {
                    with(SpanUtils) {
                        descriptionText.applyLinkSpan(
                            SpannableTextUiModel(spannedTextPrefix.orEmpty(), spannedTextHighlight.orEmpty())
                        ) {
                        }
                    }
                } else {
                    with(SpanUtils) {
                        descriptionText.applyLinkSpan(SpannableTextUiModel(spannedTextPrefix ?: "")) {
                        }
                    }
                }
            }
        }
    }
}
