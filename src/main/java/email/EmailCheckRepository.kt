package email

import app.network.model.BaseResponse
import com.lcw.feature.user.data.service.UserService
import javax.inject.Inject

/** Checks a changed e-mail address on the user service before the edit-user-info form verifies it. */
class EmailCheckRepository @Inject constructor(private val service: UserService) {
    /**
     * The server's answer for [email]. A failed call throws, which ends the view model's request
     * flow with that error, so no verification is opened.
     */
    suspend fun checkEmail(email: String): BaseResponse {
        val response = service.checkEmail(email)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw IllegalStateException("e-mail check request failed: HTTP ${response.code()}")
        }
        return body
    }
}
