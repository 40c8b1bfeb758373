/*
 * Holds two nullable strings, fid and authToken, compared by value.
 */
package firebase.installation

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
