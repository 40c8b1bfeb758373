package app.masterpass

import androidx.recyclerview.widget.GridLayoutManager
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel

/**
 * Spans of a stylist question's option grid: each option takes one column, and the footer row
 * after the options (the navigation buttons) takes the whole width.
 */
class GridSpanSizeLookup(
    private val question: PelriRoQuestionUiModel,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (position >= question.prefList.size) spanCount else 1
}
