package language

import app.checkout.editinfo.BottomListItemState
import com.lcw.feature.user.domain.auth.model.login.SupportLanguageList
import javax.inject.Inject

/** Turns the languages a customer may be written to in into the rows of the communication language sheet. */
class CommunicationLanguageMapper @Inject constructor() {
    /** One row per language, in order: its id as the key and its name as the text. */
    fun mapToSelectionList(languages: List<SupportLanguageList>): ArrayList<BottomListItemState> =
        languages.mapTo(ArrayList(languages.size)) { BottomListItemState(it.languageId.toString(), it.languageName) }
}
