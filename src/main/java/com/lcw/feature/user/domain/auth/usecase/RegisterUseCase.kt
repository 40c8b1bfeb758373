/*
 * Holds the registration form's inputs as one Parcelable value, so they can travel in a Bundle or
 * Intent together; every field is nullable, so any may be absent.
 */
package com.lcw.feature.user.domain.auth.usecase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class RegisterUseCase {
    @Parcelize
    data class Params(
        val email: String?,
        val areaCode: String?,
        val phoneNumber: String?,
        val phonePattern: String?,
        val password: String?,
        val alertMeWithEmail: Boolean?,
        val alertMeWithSms: Boolean?,
        val alertMeWithCall: Boolean?,
        val contract: Boolean?,
        val isIlluminatingTextShowed: Boolean?,
    ) : Parcelable
}
