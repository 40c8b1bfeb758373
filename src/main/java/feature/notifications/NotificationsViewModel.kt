/*
 * Builds the dialog's fixed texts once at construction. No reference to the MutableStateFlow is
 * kept, so the value never changes.
 */
package feature.notifications

import app.locale.LocalizedStrings
import com.belrator.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.loading.LoadingViewModel

class NotificationsViewModel(
    stringResourceManager: LocalizedStrings
) : LoadingViewModel() {

    /**
     * Both fields read R.string.openNotification, so the header and the button show the same text.
     */
    val state: StateFlow<Initial> = MutableStateFlow(
        Initial(
            headerText = stringResourceManager.getString(R.string.openNotification),
            openNotificationButton = stringResourceManager.getString(R.string.openNotification)
        )
    ).asStateFlow()

}
