package app.deleteaccount

import app.language.LanguageStrings
import com.belrator.android.R

/** The delete-account screen's texts, read once from the localized strings. */
fun LanguageStrings.getDeleteAccountStrings() = DeleteAccountViewState(
    weWillMissYou = stringResourceManager.getString(R.string.weWillMissYou),
    deleteAccountDescription = stringResourceManager.getString(R.string.deleteAccountDescription),
    forgotPassword = stringResourceManager.getString(R.string.forgotPassword),
    deleteAccount = stringResourceManager.getString(R.string.deleteAccount),
    wantToStay = stringResourceManager.getString(R.string.wantToStay),
    password = stringResourceManager.getString(R.string.password),
    display = stringResourceManager.getString(R.string.display),
    close = stringResourceManager.getString(R.string.close),
)
