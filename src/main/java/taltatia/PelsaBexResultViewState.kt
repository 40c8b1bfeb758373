/*
 * Holds the localized texts for the result screen, resolved once when the state is constructed.
 */
package taltatia

import app.locale.LocalizedStrings
import com.belrator.android.R

internal data class PelsaBexResultViewState(
    private val stringResourceManager: LocalizedStrings
) {
    val pelsaBexTitle = stringResourceManager.getString(R.string.pelsaBex)
    val okButtonText = stringResourceManager.getString(R.string.okey)
}
