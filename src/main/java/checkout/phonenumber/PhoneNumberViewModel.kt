/*
 * Builds the phone sheet's single view state from the ContactPhoneUiModel stored under the
 * CONTACT_PHONE_MODEL saved-state key. The state is set once, at construction, and nothing in this
 * class changes it afterwards.
 */
package checkout.phonenumber

import androidx.lifecycle.SavedStateHandle
import com.lcw.feature.checkout.presentation.model.contactphone.ContactPhoneUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.locale.LocalizedStrings
import ui.loading.LoadingViewModel

internal class PhoneNumberViewModel(
    savedStateHandle: SavedStateHandle,
    stringResourceManager: LocalizedStrings
) : LoadingViewModel() {
    /**
     * Index 0 selects the CONTACT_PHONE_MODEL read. lazy runs that read on first access and reuses
     * the result for the four casts below.
     */
    private val contactPhoneUiModel = lazy(SavedStateArgumentProvider(savedStateHandle, 0))

    private val _viewState = MutableStateFlow(
        ViewState(
            firstPhoneNumber = stringResourceManager.formatString(
                R.string.lrmFormat,
                (contactPhoneUiModel.value as ContactPhoneUiModel?)?.firstPhoneNumber.orEmpty()
            ),
            secondPhoneNumber = stringResourceManager.formatString(
                R.string.lrmFormat,
                (contactPhoneUiModel.value as ContactPhoneUiModel?)?.secondPhoneNumber.orEmpty()
            ),
            title = (contactPhoneUiModel.value as ContactPhoneUiModel?)?.title.orEmpty(),
            cancel = (contactPhoneUiModel.value as ContactPhoneUiModel?)?.cancel.orEmpty()
        )
    )

    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()
}
