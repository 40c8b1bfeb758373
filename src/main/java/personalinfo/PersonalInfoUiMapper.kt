package personalinfo

import app.locale.LocalizedStrings
import javax.inject.Inject

/** The personal information screen's texts, as the edit-user-info view model builds its labels. */
class PersonalInfoUiMapper @Inject constructor(val stringResourceManager: LocalizedStrings)
