package profile

import api.ApiResult
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.domain.model.changepassword.ChangePasswordUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import toggle.ToggleManager
import ui.loading.LoadingViewModel

/**
 * The profile screen's view model as its session refresh (CheckoutLambda kind 26) drives it: the
 * signed-in user's phone goes into the state's phone form, and with geo-blocking on, the geo-blocking
 * load runs ([geoBlockingFlow], through [ProfileAction]) and each of its results goes to [onGeoBlocking].
 */
abstract class ProfileViewModel : LoadingViewModel() {
    abstract val uiState: MutableStateFlow<ProfileUiState>
    abstract val resourceProvider: LocalizedStrings
    abstract val featureFlags: ToggleManager

    /** The request flow of the geo-blocking load; [mode] 1 is the load with the flag set. */
    abstract fun geoBlockingFlow(mode: Int): Flow<ApiResult>

    /** One result of the geo-blocking load. */
    abstract suspend fun onGeoBlocking(result: ApiResult)
}

/** What the profile screen shows of the phone: the form to add, confirm or change it (none before the session is read). */
data class ProfileUiState(val changePassword: ChangePasswordUiModel? = null)
