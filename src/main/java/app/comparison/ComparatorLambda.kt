package app.comparison

import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel

/**
 * The list comparators of the language list, by kind: 1 compares two rows' identity (the
 * language id), 2 their contents.
 */
class ComparatorLambda(private val kind: Int) : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean = when (kind) {
        1 -> (old as SupportedLanguageUiModel).languageId == (new as SupportedLanguageUiModel).languageId
        else -> old == new
    }
}
