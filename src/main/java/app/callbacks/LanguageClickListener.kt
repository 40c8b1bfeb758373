package app.callbacks

import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel

/** The language list's row tap: the tapped language and its position. */
typealias LanguageClickListener = (SupportedLanguageUiModel, Int) -> Any?
