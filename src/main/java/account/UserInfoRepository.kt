package account

import app.amount.mapping.UiModelMapper
import app.editor.AddressRepository
import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import com.lcw.feature.user.data.service.UserService
import javax.inject.Inject

/** The signed-in customer's information as the edit-user-info form shows it, from the user service. */
class UserInfoRepository @Inject constructor(
    private val service: UserService,
    private val mapper: UiModelMapper,
) {
    /**
     * The customer's information (user-informations) as the form's model. A failed call throws, which ends the
     * view model's request flow with that error.
     */
    suspend fun getUserInfo(): EditUserInfoUiModel {
        val response = service.getUserInformation()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IllegalStateException("user information request failed: HTTP ${response.code()}")
        }
        return AddressRepository.toEditUserInfoUiModel(mapper.toProfileUpdate(body))
    }
}
