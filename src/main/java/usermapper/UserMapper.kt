package usermapper

import userresponse.UserResponse

/** Maps the user call's answer to the user's UI model. */
interface UserMapper {
    fun toUiModel(response: UserResponse): Any?
}
