package prepassword

import com.lcw.feature.checkout.data.service.PrePasswordService
import javax.inject.Provider

/**
 * The current-password check before a password change, on the pre-password service that
 * [serviceProvider] hands out when a call needs it.
 */
class PrePasswordDataSource(val serviceProvider: Provider<*>) {

    /**
     * Checks [oldPassword] for the customer with the phone [areaCode] [phoneNumber]. A refusal (no
     * body, or a status other than 200) is thrown with the service's message.
     */
    suspend fun validateCurrentPassword(oldPassword: String, areaCode: String, phoneNumber: String): PrePasswordResponse {
        val service = serviceProvider.get() as PrePasswordService
        val response = service.prePassword(PrePasswordRequest(null, oldPassword, areaCode, phoneNumber))
        val body = response.body()
        if (!response.isSuccessful || body == null || body.status?.getCode() != 200) {
            throw IllegalStateException(body?.status?.getMessage() ?: response.message())
        }
        return body
    }
}
