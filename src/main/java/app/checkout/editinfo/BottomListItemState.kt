package app.checkout.editinfo

import com.lcw.feature.component.selection.model.SelectionListUiModel

/** A language row of the communication language sheet (CommunicationLanguageState.languageList): a selection sheet row. */
typealias BottomListItemState = SelectionListUiModel
