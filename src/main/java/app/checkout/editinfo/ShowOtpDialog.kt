/*
 * A profile effect that carries the whole user info model for the OTP dialog.
 */
package app.checkout.editinfo

import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel

data class ShowOtpDialog(val userInfoUiModel: EditUserInfoUiModel) : ProfileEffect
