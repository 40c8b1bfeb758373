package app.usecase

import api.ApiResult
import app.amount.mapping.UiModelMapper
import app.config2.ConfigRepository
import app.editor.AddressRepository
import app.locale.LocalizedStrings
import app.user.model.ConfirmEmailRequest
import app.user.model.EmailChangeConfirmationRequest
import app.userinfo.UserInfo
import com.lcw.feature.checkout.presentation.user.model.UserInfoUiModel
import com.lcw.feature.user.data.service.UserService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import precheckout.apiFlow

/**
 * The signed-in customer's information as the user info screen shows it: its load from the user
 * service (user-informations) and the screen's model of one loaded value.
 */
class UserInfoUseCase @Inject constructor(
    private val service: UserService,
    private val mapper: UiModelMapper,
    private val strings: LocalizedStrings,
    private val configRepository: ConfigRepository,
) {
    /** One load: its start, the customer's [UserInfo] (or the failure), its end. */
    operator fun invoke(params: Unit): Flow<ApiResult> =
        apiFlow(Dispatchers.IO, { service.getUserInformation() }, { mapper.toProfileUpdate(it) })

    /** The customer's [UserInfo] loaded into [state]: the loaded one, or [state] as it was when the call fails. */
    suspend fun load(state: UserInfo): UserInfo {
        val response = runCatching { service.getUserInformation() }.getOrNull()
        val body = response?.body()
        return if (response != null && response.isSuccessful && body != null) mapper.toProfileUpdate(body) else state
    }

    /** The email confirmation by a link's [authCode] (confirm-email): the confirmed customer, or null when the call fails. */
    suspend fun confirmEmail(authCode: String?): UserInfo? {
        val response = runCatching { service.confirmEmail(ConfirmEmailRequest(authCode)) }.getOrNull()
        val body = response?.body()
        return if (response != null && response.isSuccessful && body != null) mapper.toProfileUpdate(body) else null
    }

    /** The confirmation of an email change by a link's [activationCode]: its result and message, or null when the call fails. */
    suspend fun confirmEmailChange(activationCode: String?): UserInfo? {
        val response = runCatching { service.emailChange(EmailChangeConfirmationRequest(activationCode)) }.getOrNull()
        val body = response?.body()
        return if (response != null && response.isSuccessful && body != null) UiModelMapper.toAccountState(body) else null
    }

    /**
     * The screen's model of a loaded [UserInfo] (the phone in the common config's pattern). The
     * geo-blocking [displayList] has no field of the model to go to.
     */
    suspend fun buildUserInfoModel(userInfo: Any?, displayList: List<String>?): UserInfoUiModel =
        AddressRepository(strings, configRepository).toUserInfoUiModel(userInfo as UserInfo, null)
}
