/*
 * Carries a Facebook login's token, id and email, plus a nullable tracking flag.
 */
package app.customer.dto

import kotlinx.serialization.Serializable

//region LoginFacebookRequest
@Serializable
data class LoginFacebookRequest(
	val accessToken: String? = null,
	val facebookId: String? = null,
	val email: String? = null,
	val isTrackingEnabled: Boolean? = null
) {
	/**
	 * The three-argument form sets isTrackingEnabled to true, rather than the primary
	 * constructor's null default.
	 */
	constructor(
		accessToken: String?,
		facebookId: String?,
		email: String?
	) : this(
		accessToken = accessToken,
		facebookId = facebookId,
		email = email,
		isTrackingEnabled = true
	)

	companion object
}

//endregion
