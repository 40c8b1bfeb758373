/*
 * Wraps the screen's user model; updateUserInfoState swaps in each newly built model.
 */
package app.checkout.userinfo

import com.lcw.feature.checkout.presentation.user.model.UserInfoUiModel

data class UserInfoState(
    val userInfoUiModel: UserInfoUiModel,
)
