package app.login.model

/** Whether the customer has confirmed product search by image, as the profile confirmation maps it. */
data class ProfileUiState(val modelId: Boolean)
