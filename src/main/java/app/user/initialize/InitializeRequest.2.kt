package app.user.initialize

import dx0.Serializable

/**
 * Data class representing the request to initialize the app with the current user's info
 * [InitializeRequest]
 */
@Serializable
data class InitializeRequest(
    /**
     * Customer Id
     */
    val customerId:String? = null,
    /**
     * Guest session id [String]
     */
    val guestSessionId:String? = null,

    /**
     * Session Access Token [String]
     */
    val sessionToken:String? = null,

    /**
     * GUID key [String]
     */
    val guidKey:String? = null
)
